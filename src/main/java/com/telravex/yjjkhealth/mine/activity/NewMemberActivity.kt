/*
 * Collects a new family member's relationship, name, sex and birthday on a form and submits them
 * through UserViewModel. init styles the toolbar, observes the view model's loading and status
 * LiveData, builds the three pickers, and then attaches the click listeners that open them. Each
 * picker writes its chosen label into a bound text field. commit reads those fields back,
 * validates them, turns the labels into numeric codes and calls addSubAccount. In the callback it
 * passes, it posts true on the "add_member" event bus channel and closes the screen.
 */
package com.telravex.yjjkhealth.mine.activity

import androidx.activity.viewModels
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.databinding.ActivityNewMemberBinding
import com.telravex.yjjkhealth.login.vm.UserViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

class NewMemberActivity : BaseActivity<ActivityNewMemberBinding>() {
    override fun getLayoutId() = R.layout.activity_new_member
    private lateinit var sexPicker: OptionsPickerView<String>
    private lateinit var relationshipPicker: OptionsPickerView<String>
    private lateinit var timePicker: TimePickerView
    private val vm: UserViewModel by viewModels()
    /**
     * Picker indexes resolve into these lists, and commit, getRelationship and getSexInt compare
     * against the same literal labels, so a label change must be made in all of those places.
     */
    private val sexData = mutableListOf("男", "女")
    private val relationshipData = mutableListOf("父亲", "母亲", "配偶", "其他")
    override fun init() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true)
            .init()
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Returns true for every menu item, so each click is consumed, but only done triggers
        // commit.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.done -> {
                    commit()
                }
            }
            true
        }

        // True shows the loading view, false dismisses it only if it is showing, and null is
        // ignored.
        vm.loading.observe(this){
            it?.let {
                if (it){
                    loadingView.show()
                }else {
                    if (loadingView.isShow) {
                        loadingView.dismiss()
                    }
                }
            }
        }

        vm.status.observe(this){
            it?.apply {
                showToast(this@NewMemberActivity,it)
            }
        }


        // The lateinit pickers must be assigned before any of the click listeners below can show
        // them.
        initPicker()

        binding.relationship.setOnClickListener {
            relationshipPicker.show(true)
        }

        binding.sex.setOnClickListener {
            sexPicker.show(true)
        }

        binding.birth.setOnClickListener {
            timePicker.show(true)
        }



    }

    private fun initPicker() {
        // The callback gets the first-column index; for example, index 2 writes "配偶" into the
        // relationship field.
        relationshipPicker = OptionsPickerBuilder(this) { options1, _, _, _ ->
            binding.relationship.setText(relationshipData[options1])
        }.build()

        relationshipPicker.apply {
            setTitleText(getString(R.string.about_yourself))
            setPicker(relationshipData)
        }

        sexPicker = OptionsPickerBuilder(this) { options1, _, _, _ ->
            binding.sex.setText(sexData[options1])
        }.build()

        sexPicker.setPicker(sexData)
        sexPicker.setTitleText(getString(R.string.choose_sex))

        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val currentDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 is January and 11 is December, giving a range from
        // 1 Jan 1921 to 30 Dec 2053.
        startDate.set(1921, 0, 1)
        endDate.set(2053, 11, 30)
        timePicker = TimePickerBuilder(this) { date, v ->
            // A birthday cannot lie in the future
            if (System.currentTimeMillis() <= date.time) {
                showToast(this@NewMemberActivity,getString(R.string.please_choose_correct_time))
                return@TimePickerBuilder
            } else {
                // The pattern yields text such as 1990-05-03, which commit later sends as the
                // birthday unchanged.
                val format =
                    SimpleDateFormat.getDateInstance() as SimpleDateFormat
                format.applyPattern("yyyy-MM-dd")
                val time = format.format(date)
                binding.birth.setText(time)
            }
        }
            .setRangDate(startDate, endDate)
            .setDate(currentDate)
            .build()

    }

    private fun commit() {
        val relationship = binding.relationship.text.toString()
        // Fields are checked in this order: relationship, name, sex, birthday. The first empty one
        // shows its toast and stops the submit.
        if (relationship.isEmpty()){
            showToast(this,getString(R.string.please_choose_relationship_with_you))
            return
        }

        // Only the name is trimmed, so a whitespace-only name counts as empty; the other fields
        // are filled by pickers.
        val name = binding.userName.text.toString().trim()
        if (name.isEmpty()){
            showToast(this,getString(R.string.please_input_name))
            return
        }

        val sex = binding.sex.text.toString()
        if (sex.isEmpty()){
            showToast(this,getString(R.string.please_choose_sex))
            return
        }

        val birthday = binding.birth.text.toString()
        if (birthday.isEmpty()){
            showToast(this,getString(R.string.please_choose_birthday))
            return
        }

        // This rejects a male mother, and the next check rejects a female father; any other
        // pairing, such as a female spouse, passes.
        if (sex == "男" && relationship == "母亲"){
            showToast(this,getString(R.string.sex_and_relationship))
            return
        }

        if (sex == "女" && relationship == "父亲"){
            showToast(this,getString(R.string.sex_and_relationship))
            return
        }


        // Sex and relationship are sent as integer codes, while the birthday goes as the formatted
        // date string.
        vm.addSubAccount(name, getSexInt(sex),birthday, getRelationship(relationship)){
            // Observers of "add_member" receive true, and the activity then finishes.
            LiveEventBus.get("add_member", Boolean::class.java).post(true)
            finish()
        }


    }

    // Maps the relationship label to the numeric code passed to addSubAccount
    private fun getRelationship(relationship:String):Int{


        // "其他" and any unlisted label fall through to 4; "本人" maps to 0.
        return  when(relationship){
            "本人" -> 0
            "父亲" -> 1
            "母亲" ->2
            "配偶" -> 3
            else -> 4
        }

    }

    // 0 for male, 1 otherwise
    private fun getSexInt(sex: String):Int {
       // Any other string, including "女", gives 1.
       return if (sex == "男"){
            0
        }else {
            1
        }

    }


}

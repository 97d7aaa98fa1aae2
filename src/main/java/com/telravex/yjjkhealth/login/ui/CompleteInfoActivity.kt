/*
 * Collects a birthday from a date picker into the birth field, then creates the member through
 * UserViewModel with name and sex read from the incoming bundle. On success it opens MainActivity
 * and finishes every other activity. initPage ties the view model's loading and status to this
 * screen.
 */
package com.telravex.yjjkhealth.login.ui

import androidx.activity.viewModels
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.telravex.yjjkhealth.MainActivity
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.ActivityStackManager
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.base.turnTo
import com.telravex.yjjkhealth.databinding.ActivityCompleteInfoBinding
import com.telravex.yjjkhealth.login.vm.UserViewModel
import java.text.SimpleDateFormat
import java.util.Locale

// First profile, step 3: birthday, then the holder's own member (relationship 0, 本人) via addSubAccount.
class CompleteInfoActivity : BaseActivity<ActivityCompleteInfoBinding>() {
    private val vm by viewModels<UserViewModel>()
    override fun getLayoutId() = R.layout.activity_complete_info

    override fun init() {
        initPage(binding.tc, getString(R.string.base_info), vm)
        val timePicker = TimePickerBuilder(this) { date, _ ->
            if (System.currentTimeMillis() <= date.time) {
                // Reached when the picked time is not before now, and the field keeps its previous
                // text.
                showToast(getString(R.string.please_choose_correct_time))
            } else {
                // Formatted in the default locale, and this displayed text is exactly what
                // addSubAccount later receives.
                binding.birth.text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
            }
        }.build()
        binding.birth.setOnClickListener { timePicker.show(true) }
        binding.next.setOnClickListener {
            val birthday = binding.birth.text.toString()
            val bundle = intent.getBundleExtra("bundle")!!
            if (birthday.isEmpty()) {
                showToast(getString(R.string.please_choose_birthday))
            } else {
                // Relationship 0 marks the holder's own member. The !! throws if "name" is
                // missing, and a missing "sex" reads as 0 through Bundle.getInt.
                vm.addSubAccount(bundle.getString("name")!!, bundle.getInt("sex"), birthday, 0) {
                    turnTo(MainActivity::class.java)
                    ActivityStackManager.getInstance().finishAllActivities(MainActivity::class.java)
                }
            }
        }
    }
}

/*
 * Collects a recipient's name, phone, region and detail address, validates them, and submits them
 * through OrderViewModel as a new address or an edit of an existing one. A "bundle" intent extra
 * prefills the fields, and its id selects edit mode. The province.json asset is parsed on the IO
 * dispatcher into three parallel lists of provinces, cities and areas, and only then is the
 * three-level picker built, so the area field cannot open it before that. The completion callback
 * handed to the view model posts a "commit_address" event and closes the screen.
 */
package com.telravex.yjjkhealth.address

import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.address.bean.ProvinceBean
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.closeKeyboard
import com.telravex.yjjkhealth.base.delayClick
import com.telravex.yjjkhealth.base.isPhone
import com.telravex.yjjkhealth.base.log
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.databinding.ActivityAddNewAddressBinding
import com.telravex.yjjkhealth.order.vm.OrderViewModel
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AddNewAddressActivity : BaseActivity<ActivityAddNewAddressBinding>() {
    private val vm: OrderViewModel by viewModels()
    override fun getLayoutId(): Int {
        return R.layout.activity_add_new_address
    }

    /**
     * -1 (or null) means "add new". Bundle.getInt returns 0 when the key is absent, so a bundle
     * without "id" sends the edit path with id 0.
     */
    private var id: Int? = -1


    /**
     * The three lists are index-aligned: options2Items[i] holds the cities of province
     * options1Items[i], and options3Items[i][j] holds the areas of city j in that province.
     */
    private val options1Items: MutableList<String> = ArrayList()
    private val options2Items: MutableList<List<String>> = ArrayList()
    private val options3Items: MutableList<List<List<String>>> = ArrayList()
    private lateinit var picker: OptionsPickerView<String>

    override fun init() {
        val immersionBar: ImmersionBar =
            ImmersionBar.with(this)
        immersionBar.titleBar(binding.tc.toolbar)
        immersionBar.statusBarDarkFont(true).init()
        binding.tc.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.tc.title.text = getString(R.string.receive_address)

        binding.sure.delayClick {
            commitAddress()
        }

        initIntentContent()

        // Province data is parsed off the main thread, then the picker is built
        lifecycleScope.launch {
            flow {
                parseJson()
                emit(Unit)
            }.flowOn(Dispatchers.IO).collect {
                initPicker()
            }
        }


        binding.area.setOnClickListener {
            // The picker is assigned only after parseJson finishes, so taps before then are
            // ignored; the isShowing check stops a second show while it is already open.
            if (!::picker.isInitialized || picker.isShowing) {
                return@setOnClickListener
            }
            // The soft keyboard is hidden first so it does not cover the picker.
            closeKeyboard(this@AddNewAddressActivity, binding.receiveName)
            picker.show()
        }
        // Returning true consumes every IME action on the detail field, so the action key has no
        // further effect.
        binding.detailAddress.setOnEditorActionListener(
            TextView.OnEditorActionListener { _, _, _ -> true })
    }

    private fun initIntentContent() {
        intent.getBundleExtra("bundle")?.let {
            id = it.getInt("id")
            binding.receiveName.setText(it.getString("name"))
            binding.userPhone.setText(it.getString("phone"))
            binding.area.setText(it.getString("region"))
            binding.detailAddress.setText(it.getString("address"))
        }
    }

    fun initPicker() {
        picker = OptionsPickerBuilder(
            this
        ) { options1: Int, options2: Int, options3: Int, _ ->
            log("${options1Items[options1]}  ${options2Items[options1][options2]} ${options3Items[options1][options2][options3]}")
            binding.area.setText("${options1Items[options1]} ${options2Items[options1][options2]} ${options3Items[options1][options2][options3]}")
        }
            .build()
        // Passing all three lists makes the second and third wheels follow the selection in the
        // first two.
        picker.setPicker(options1Items, options2Items, options3Items)
    }

    private fun commitAddress() {
        val name = binding.receiveName.text.toString()
        val phone = binding.userPhone.text.toString()
        val region = binding.area.text.toString()
        val address = binding.detailAddress.text.toString()
        if (name.isEmpty()) {
            showToast(this@AddNewAddressActivity, getString(R.string.please_input_name))
            return
        }
        // isPhone decides what counts as a valid number; the fields are checked in order and only
        // the first failure is shown.
        if (!isPhone(phone)) {
            showToast(this@AddNewAddressActivity, getString(R.string.please_input_correct_phone))
            return
        }
        if (region.isEmpty()) {
            showToast(this@AddNewAddressActivity, getString(R.string.please_choose_area))
            return
        }
        if (address.isEmpty()) {
            showToast(this@AddNewAddressActivity, getString(R.string.please_input_detail_address))
            return
        }
        // The two branches differ only in the id they pass; null asks the view model for a new
        // address.
        if (id == null || id == -1)
        {
            vm.changeOrAddNewAddress(null,name, phone, region, address) {
                LiveEventBus.get("commit_address", String::class.java).post("commit_address")
                this.finish()
            }
        }
        else {
            vm.changeOrAddNewAddress(id,name, phone, region, address) {
                LiveEventBus.get("commit_address", String::class.java).post("commit_address")
                this.finish()
            }
        }
    }

    /**
     * Called from the IO flow in init; it reads the whole asset into one string and then fills the
     * picker lists.
     */
    fun parseJson() {
        var data = ""
        try {
            val assetsInputStream = assets.open("province.json")
            data = BufferedReader(InputStreamReader(assetsInputStream)).use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val dataList: List<ProvinceBean> = Gson().fromJson(
            data,
            object : TypeToken<List<ProvinceBean>>(){}.type
        )

        // Clearing first means a repeated parse replaces the lists instead of appending
        // duplicates.
        options1Items.clear()
        options2Items.clear()
        options3Items.clear()
        dataList.forEach {
            options1Items.add(it.name)
            val cityNames = ArrayList<String>()
            it.city.forEach { city->
                cityNames.add(city.name)
            }

            // Built in the same city order as cityNames, so area list j lines up with city name j.
            val cityAreas = ArrayList<List<String>>()
            options2Items.add(cityNames)
            it.city.forEach { city->
                cityAreas.add(city.area)
            }
            options3Items.add(cityAreas)
        }
    }
}

/*
 * Lists the user's receiving addresses from OrderViewModel in a pull-to-refresh list and hands a
 * picked address back over LiveEventBus. init sets up the toolbar, the list and the observers,
 * then loads the list. The list reloads on every pull and on every "commit_address" event. Tapping
 * a row posts it on "choose_address" and closes the screen, while edit opens AddNewAddressActivity
 * filled with that row's fields.
 */
package com.telravex.yjjkhealth.address

import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.address.adapter.AddressItemNavigator
import com.telravex.yjjkhealth.address.adapter.AddressListAdapter
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.base.turnTo
import com.telravex.yjjkhealth.databinding.ActivityAddressListBinding
import com.telravex.yjjkhealth.mall.bean.AddressBean
import com.telravex.yjjkhealth.order.vm.OrderViewModel

class AddressListActivity:BaseActivity<ActivityAddressListBinding>(),AddressItemNavigator<AddressBean>{
    private val vm by viewModels<OrderViewModel>()

    override fun init() {
        ImmersionBar.with(this).apply {
            titleBar(binding.tc.toolbar)
            statusBarDarkFont(true)
        }.init()
        binding.tc.toolbar.setNavigationOnClickListener{onBackPressed()}
        binding.tc.title.text = getString(R.string.receive_address)
        initRv()
        // Setting the lifecycle owner lets LiveData bound in the layout through viewModel update
        // the views.
        binding.lifecycleOwner = this
        binding.viewModel = vm
        // When loading turns false, the dialog is dismissed only if it is showing, and a running
        // pull refresh is finished too.
        vm.loading.observe(this){
            if (it){
                loadingView.show()
            }else{
                if (loadingView.isShow()) loadingView.dismiss()
                if (binding.refresh.isRefreshing) binding.refresh.finishRefresh(true)
            }
        }
        // An empty status string is skipped, so clearing the status shows no toast.
        vm.status.observe(this){
            if (it.isNotEmpty())showToast(it)
        }

        binding.refresh.setOnRefreshListener {
            getAddressList()
        }
        addNewAddress()
        getAddressList()

        // Any post on "commit_address" reloads the list, and the String payload is not used.
        LiveEventBus.get("commit_address",String::class.java).observe(this) {
            getAddressList()
        }
    }

    private fun initRv(){
        binding.addressRv.layoutManager = LinearLayoutManager(this)
        binding.addressRv.adapter = AddressListAdapter(this)
    }

    /**
     * The callback reads addressList.value with !!, so the view model must set the list before
     * calling back. An empty list hides the list and the top add button and shows noData, whose
     * toAdd button still opens the add screen.
     */
    private fun getAddressList(){
        vm.getAddressList {
            if (binding.refresh.isRefreshing) binding.refresh.finishRefresh(true)
            if (vm.addressList.value!!.isEmpty()){
                binding.refresh.isVisible = false
                binding.add.isVisible = false
                binding.noData.isVisible = true
            }else{
                binding.refresh.isVisible = true
                binding.add.isVisible = true
                binding.noData.isVisible = false
            }
        }
    }

    private fun addNewAddress(){
        binding.add.setOnClickListener{turnTo(AddNewAddressActivity::class.java)}
        binding.toAdd.setOnClickListener{turnTo(AddNewAddressActivity::class.java)}
    }

    /**
     * 修改地址
     */
    override fun edit(item: AddressBean) {
        // The five extras, keyed id, name, phone, region and address, fill in
        // AddNewAddressActivity.
        turnTo(AddNewAddressActivity::class.java) {
            bundleOf(
                "id" to item.id,
                "name" to item.name,
                "phone" to item.phone,
                "region" to item.region,
                "address" to item.address
            )
        }
    }

    /**
     * The row is posted on "choose_address" before the screen goes back.
     */
    override fun itemClick(item: AddressBean) {
        LiveEventBus.get("choose_address", AddressBean::class.java).post(item)
        onBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_address_list
    }
}

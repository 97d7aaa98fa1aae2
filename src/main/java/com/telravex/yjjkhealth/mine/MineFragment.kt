/*
 * Shows the user's profile page: an order shortcut row, help and contact-service entries, a
 * horizontal list of family members and a horizontal list of the user's devices. init wires
 * everything once per view: it binds the two fragment-scoped view models into the layout, attaches
 * click handlers and adapters, then asks for members and the device list. The device list is
 * fetched again whenever any of the six device managers' current-device values changes, and again
 * when an "add_member" event arrives. Tapping a device opens its version screen only if that
 * device's manager holds a connected device; otherwise a toast is shown.
 */
package com.telravex.yjjkhealth.mine

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseFragment
import com.telravex.yjjkhealth.base.ItemNavigator
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.base.turnTo
import com.telravex.yjjkhealth.databinding.FragmentMineBinding
import com.telravex.yjjkhealth.login.vm.EquipmentViewModel
import com.telravex.yjjkhealth.login.vm.UserViewModel
import com.telravex.yjjkhealth.mine.activity.BeltVerActivity
import com.telravex.yjjkhealth.mine.activity.BleTempVerActivity
import com.telravex.yjjkhealth.mine.activity.BpVerActivity
import com.telravex.yjjkhealth.mine.activity.ECGVerActivity
import com.telravex.yjjkhealth.mine.activity.HelpCenterActivity
import com.telravex.yjjkhealth.mine.activity.NewMemberActivity
import com.telravex.yjjkhealth.mine.activity.O2VerActivity
import com.telravex.yjjkhealth.mine.activity.SettingActivity
import com.telravex.yjjkhealth.mine.activity.UserHistoryActivity
import com.telravex.yjjkhealth.mine.adapter.EquipmentMangeAdapter
import com.telravex.yjjkhealth.mine.adapter.MemberAdapter
import com.telravex.yjjkhealth.mine.bean.EquipmentManageBean
import com.telravex.yjjkhealth.mine.bean.MemberBean
import com.telravex.yjjkhealth.order.activity.OrderListActivity
import com.telravex.yjjkhealth.util.BeltManager
import com.telravex.yjjkhealth.util.BleManager
import com.telravex.yjjkhealth.util.DeviceManager
import com.telravex.yjjkhealth.util.O2RingDeviceManger
import com.telravex.yjjkhealth.view.BottomCallDialog

/**
 * Implements ItemNavigator so that the MemberAdapter created in showMemberList, which receives
 * this fragment as its navigator, can route member taps to itemClick.
 */
class MineFragment : BaseFragment<FragmentMineBinding>(), ItemNavigator<MemberBean> {

    /**
     * Scoped to the fragment rather than its view, so this and eqVm outlive a view rebuild while
     * init runs again for each new view.
     */
    private val vm: UserViewModel by viewModels()

    /**
     * Assigned only in showEquipmentList, so reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eqAdapter: EquipmentMangeAdapter

    private val eqVm by viewModels<EquipmentViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_mine

    companion object {
        val TAG: String = MineFragment::class.java.simpleName
        /**
         * Builds a new instance with no arguments on every call; no state is shared between
         * instances.
         */
        fun getInstance(): MineFragment {
            return MineFragment()
        }
    }


    /**
     * The lifecycleOwner must be set for LiveData bound in the layout to refresh, and the adapters
     * are attached before the device list is requested.
     */
    override fun init(view: View) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(fmBinding.toolbar)
        immersionBar.init()


        fmBinding.vm = vm
        fmBinding.eqVm = eqVm
        fmBinding.lifecycleOwner = viewLifecycleOwner

        initOrderListener()
        initBottomClickListener()

        getMember()

        addNewMember()

        showEquipmentList()
        showMemberList()

        // If a manager's LiveData already holds a value, observing it in observerDeviceStatus
        // delivers that value at once, so the list may be requested again right after this call.
        eqVm.getMineDeviceList()

        //右上角的菜单点击
        fmBinding.toolbar.setOnMenuItemClickListener {
            // Only the setting item opens a screen, but every item returns true, so every click
            // counts as handled.
            if (it.itemId == R.id.setting) {
                context?.let { context -> turnTo<SettingActivity>(context as AppCompatActivity) }

            }
            true
        }

        // The navigation click is given an empty handler, so tapping it does nothing.
        fmBinding.toolbar.setNavigationOnClickListener { }

        LiveEventBus.get("add_member", Boolean::class.java).observe(viewLifecycleOwner, {
            // The observer receives any posted non-null value, true or false, and reloads members;
            // a null value fails the type check and is ignored.
            if (it is Boolean) {
                getMember()
            }
        })


        observerDeviceStatus()

    }

    private fun observerDeviceStatus() {
        // Any change to a manager's current device reloads the whole device list, so the status
        // shown follows each connect or disconnect. Bound to the view, so a rebuilt view observes once.
        BleManager.currentDevice.observe(viewLifecycleOwner){
            eqVm.getMineDeviceList()
        }

        DeviceManager.currentEcgDevice.observe(viewLifecycleOwner) {
            eqVm.getMineDeviceList()
        }
        DeviceManager.currentO2Device.observe(viewLifecycleOwner) {
            eqVm.getMineDeviceList()
        }
        DeviceManager.currentBPDevice.observe(viewLifecycleOwner) {
            eqVm.getMineDeviceList()
        }
        BeltManager.currentDevice.observe(viewLifecycleOwner){
            eqVm.getMineDeviceList()
        }


        O2RingDeviceManger.currentDevice.observe(viewLifecycleOwner){
            eqVm.getMineDeviceList()
        }
    }

    private fun showMemberList() {
        // The adapter is held only by the RecyclerView, not by a field.
        val adapter = MemberAdapter(navigator = this)
        fmBinding.memberRv.adapter = adapter
        fmBinding.memberRv.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun initBottomClickListener() {
        fmBinding.helpCenter.setOnClickListener { goHelpCenter() }

        fmBinding.contactService.setOnClickListener { showBottomCallDialog() }
    }

    private fun showBottomCallDialog() {
        // The dialog is built with requireContext(), so it throws if the fragment is detached when
        // the tap arrives.
        XPopup.Builder(requireContext())
            .asCustom(BottomCallDialog(requireContext(), "000-0000000"))
            .show()
    }

    private fun initOrderListener() {
        //查看全部订单
        fmBinding.lookAllOrder.setOnClickListener { goOrderPage(0) }

        //待付款
        fmBinding.waitingPay.setOnClickListener { goOrderPage(1) }

        //待发货
        fmBinding.waitingSend.setOnClickListener { goOrderPage(2) }

        //待收货
        fmBinding.waitingReceive.setOnClickListener { goOrderPage(3) }
    }

    /**
     * The index reaches OrderListActivity as the "index" extra; for example, the waitingPay button
     * passes 1.
     */
    private fun goOrderPage(index: Int) {
        context?.let {
            turnTo<OrderListActivity>(
                context = it as AppCompatActivity,
                requestCode = null
            ) {
                bundleOf("index" to index)
            }
        }
    }

    private fun goHelpCenter() {
        context?.let { turnTo<HelpCenterActivity>(context = it as AppCompatActivity) }
    }


    private fun addNewMember() {
        fmBinding.addNewMember.setOnClickListener {
            context?.let { context ->
                turnTo<NewMemberActivity>(context as AppCompatActivity)
            }
        }
    }

    private fun showEquipmentList() {

        // The true flag and the click lambda go to the adapter's constructor, and every item tap
        // goes through dealEquipmentClick.
        eqAdapter = EquipmentMangeAdapter(true) {
            dealEquipmentClick(it)
        }

        fmBinding.equipmentRv.layoutManager =
            LinearLayoutManager(fmBinding.equipmentRv.context, LinearLayoutManager.HORIZONTAL, false)
        fmBinding.equipmentRv.adapter = eqAdapter
    }

    /**
     * The checks are separate ifs rather than a when, but since id holds one value, at most one
     * branch runs; an id outside 0 to 5 does nothing, and each failed connection check returns
     * after its toast.
     */
    private fun dealEquipmentClick(item: EquipmentManageBean) {
        //体温
        if (item.id == 0) {
            // This branch alone treats a device as connected by a non-null sn, not by a non-null
            // device field.
            if (BleManager.currentDevice.value?.sn == null) {
                showToast(requireContext(), getString(R.string.device_not_connect))
                return
            }

            context?.let { context ->
                turnTo<BleTempVerActivity>(context as AppCompatActivity)
            }
        }

        //心电
        if (item.id == 1) {
            if (DeviceManager.currentEcgDevice.value?.device == null) {
                showToast(requireContext(), getString(R.string.device_not_connect))
                return
            }

            context?.let { context ->
                turnTo<ECGVerActivity>(context as AppCompatActivity)
            }
        }

        //血氧
        if (item.id == 2) {
            if (DeviceManager.currentO2Device.value?.device == null) {
                showToast(requireContext(), getString(R.string.device_not_connect))
                return
            }

            context?.let { context ->
                turnTo<O2VerActivity>(context as AppCompatActivity)
            }
        }

        //血氧手环
        if (item.id == 3) {
            // This branch checks the manager's value itself, yet still opens the same screen as id
            // 2.
            if (O2RingDeviceManger.currentDevice.value == null){
                showToast(requireContext(), getString(R.string.device_not_connect))
                return
            }
            context?.let { context ->
                turnTo<O2VerActivity>(context as AppCompatActivity)
            }
        }

        //血压
        if (item.id == 4) {
            if (DeviceManager.currentBPDevice.value?.device == null) {
                showToast(requireContext(), getString(R.string.device_not_connect))
                return
            }

            // Starts the screen with a plain Intent carrying no extras, unlike the turnTo calls
            // used for ids 0 to 3.
            context?.let { context ->
                (context as AppCompatActivity).startActivity(Intent(context, BpVerActivity::class.java))

            }
        }

        //呼吸带
        if (item.id == 5) {
            if (BeltManager.currentDevice.value?.device == null) {
                showToast(requireContext(), getString(R.string.device_not_connect))
                return
            }

            context?.let { context ->
                (context as AppCompatActivity).startActivity(Intent(context, BeltVerActivity::class.java))

            }
        }


    }


    private fun getMember() {
        // Passes an empty callback, so nothing in this fragment acts when the request completes.
        vm.getSubAccount {}
    }

    override fun itemClick(item: MemberBean) {
        context?.let {
            turnTo<UserHistoryActivity>(
                context = it as AppCompatActivity
            ) {
                // UserHistoryActivity receives the member's relationship, id, userName (as "name")
                // and sex as four extras.
                bundleOf(
                    "relationship" to item.relationship,
                    "id" to item.id,
                    "name" to item.userName,
                    "sex" to item.sex
                )
            }
        }
    }

}

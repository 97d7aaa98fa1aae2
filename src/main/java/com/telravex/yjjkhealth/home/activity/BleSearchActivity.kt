/*
 * Lists nearby devices found by BleManager.reader discovery, keeping one row per serial number,
 * and passes the tapped device's sn back over the event bus. init starts a looping rotation and
 * asks for permissions. If checkBle then returns true, discovery starts. Results arrive as
 * DeviceInfo on "10000", and any "10005" event shows a location toast. Tapping a row posts the sn
 * on "10013" and closes the screen. Cancel, back and destroy each stop discovery.
 */
package com.telravex.yjjkhealth.home.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tbruyelle.rxpermissions3.RxPermissions
import com.vivalnk.model.DeviceInfo
import com.vivalnk.vdireader.VDIType
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.ItemNavigator
import com.telravex.yjjkhealth.base.log
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.databinding.ActivityEquipmentSearchBinding
import com.telravex.yjjkhealth.home.adapter.SearchBleAdapter
import com.telravex.yjjkhealth.util.AllItemDecoration
import com.telravex.yjjkhealth.util.BleManager
import com.telravex.yjjkhealth.util.RecyclerViewDataBinding.bindData
import com.telravex.yjjkhealth.util.RequestPermission

class BleSearchActivity : BaseActivity<ActivityEquipmentSearchBinding>() {

    private lateinit var adapter: SearchBleAdapter
    private lateinit var animatorSet:AnimatorSet
    private lateinit var permission: RxPermissions
    override fun getLayoutId(): Int = R.layout.activity_equipment_search

    override fun init() {
        ImmersionBar.with(this).titleBar(binding.toolbar).init()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        startAnimation()
        permission=RxPermissions(this)
        binding.cancelSearch.setOnClickListener {
            cancelSearch()
        }
        // The adapter is created after this call, but dealObservable subscribes only once the
        // adapter exists. Results therefore reach a ready list.
        ensurePermission(permission)
        initEquipmentRecyclerView()
        dealObservable()
    }

    private fun cancelSearch() {
        BleManager.reader.stopDeviceDiscovery()
        finish()
    }

    private fun dealObservable() {
        // Add each discovered device once, matched by serial number
        LiveEventBus.get<DeviceInfo>("10000").observe(this){
            // Devices are matched by sn, not by object equality, so a device that is reported
            // again keeps its single row.
            val sn = adapter.data.find {info-> info.sn==it.sn }
            if (sn==null){
                adapter.data.add(it)
                // The new item is always appended. For example, with two rows the new device lands
                // at lastIndex 2, and only that row is inserted.
                adapter.notifyItemInserted(adapter.data.lastIndex)
            }
        }
        LiveEventBus.get<String>("10005").observe(this){
            // The toast is shown for any value posted on "10005"; the payload is not read.
            showToast(this,"手机定位已被关闭")
        }
    }

    private fun ensurePermission(permission: RxPermissions) {
        RequestPermission.grandPermissionGo(permission, this) {
            if (checkBle()) {
                // Logs the name of the thread running the permission callback under the "test"
                // tag.
                log("test","当前线程是ensurePermission："+Thread.currentThread().name)
                BleManager.reader.startDeviceDiscovery()
            }
        }
    }

    /**
     * Unlike the BP5S screen, a failed check here only shows a toast and keeps the screen open.
     * Any other code that is not RESULT_OK returns false with no message, so discovery simply
     * never starts.
     */
    private fun checkBle(): Boolean{
        val checkCode = BleManager.reader.checkBle()
        if (checkCode== VDIType.CHECKBLE_STATUS_TYPE.SYSTEM_BLE_NOT_ENABLED) {
            showToast(this,getString(R.string.please_check_ble_available))
            return false
        }
        if (checkCode== VDIType.CHECKBLE_STATUS_TYPE.SYSTEM_LOCATION_NOT_ENABLED) {
            showToast(this,getString(R.string.please_open_ble_and_location))
            return false
        }
        else{
            return checkCode== VDIType.CHECKBLE_STATUS_TYPE.RESULT_OK
        }
    }

    private fun initEquipmentRecyclerView() {
        binding.rv.layoutManager= LinearLayoutManager(this)
        adapter= SearchBleAdapter(object : ItemNavigator<DeviceInfo>{
            override fun itemClick(item: DeviceInfo) {
                // Only the serial number is posted, not the DeviceInfo. finish then leads to
                // onDestroy, which stops discovery.
                LiveEventBus.get("10013", String::class.java).post(item.sn)
                finish()
            }
        })
        binding.rv.adapter=adapter
        binding.rv.addItemDecoration(
            AllItemDecoration("linear",16f,0f,4f))
        binding.rv.bindData(arrayListOf())

    }

    private fun startAnimation() {
        val anim1 = ObjectAnimator.ofFloat(binding.view1, "rotation", 0f, 360f)
        val anim2 = ObjectAnimator.ofFloat(binding.view2, "rotation", 0f, 360f)
        // These animators have no interpolator set, so each 5-second turn keeps the ObjectAnimator
        // default of easing in and out.
        val anim3 = ObjectAnimator.ofFloat(binding.view3, "rotation", 360f, 0f)


        animatorSet = AnimatorSet().apply {
            duration = 5000
            // Restart the set when it ends so the rotation keeps looping
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    animation.start()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
            playTogether(anim1,anim2,anim3)
            start()
        }

    }



    override fun onDestroy() {
        super.onDestroy()
        // The restart listener goes first, or the cancel would start the set again.
        animatorSet.removeAllListeners()
        animatorSet.cancel()
        // Discovery is stopped here as well, so leaving through finish alone, as after a tap or
        // cancel, still ends the scan.
        BleManager.reader.stopDeviceDiscovery()
    }

    override fun onBackPressed() {
        // Stopping discovery here overlaps with onDestroy, so a back press asks the reader to stop
        // twice.
        super.onBackPressed()
        BleManager.reader.stopDeviceDiscovery()
    }

}

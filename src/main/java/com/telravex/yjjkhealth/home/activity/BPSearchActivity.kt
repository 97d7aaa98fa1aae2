/*
 * Lists BP5S devices found by a Bluetooth scan and sends the one the user taps back over the event
 * bus. init starts a looping rotation and asks for permissions. Once they are granted and checkBle
 * passes, it starts a DeviceManager scan. Scan results arrive on the "20001" channel, and an event
 * on "20003" marks the scan as over. Tapping a row posts that Device on "10112" and closes the
 * screen. Going back or destroying the screen stops the scan and the animation.
 */
package com.telravex.yjjkhealth.home.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tbruyelle.rxpermissions3.RxPermissions
import com.vivalnk.sdk.common.ble.utils.CheckCodeUtils
import com.vivalnk.sdk.model.Device
import com.vivalnk.sdk.model.DeviceModel
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.ItemNavigator
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.databinding.ActivityBpSearchBinding
import com.telravex.yjjkhealth.home.adapter.SearchEcgAdapter
import com.telravex.yjjkhealth.util.AllItemDecoration
import com.telravex.yjjkhealth.util.DeviceManager
import com.telravex.yjjkhealth.util.RecyclerViewDataBinding.bindData
import com.telravex.yjjkhealth.util.RequestPermission

class BPSearchActivity : BaseActivity<ActivityBpSearchBinding>(){

    private lateinit var adapter: SearchEcgAdapter
    private lateinit var animatorSet:AnimatorSet
    private lateinit var permission:  RxPermissions

    /**
     * Set to true right after a scan starts and cleared by any "20003" event. startScan skips a
     * second start while it is true, and stopScan does nothing while it is false.
     */
    private var isScanning=false

    override fun getLayoutId(): Int = R.layout.activity_bp_search

    /**
     * The adapter is created in initEquipmentRecyclerView, before observerBus subscribes. So by
     * the time any "20001" result can reach the observer, the adapter exists.
     */
    override fun init() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(binding.toolbar)
        immersionBar.init()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        startAnimation()
        permission= RxPermissions(this)
        binding.cancelSearch.setOnClickListener {
            cancelSearch()
        }

        ensurePermission(permission)
        initEquipmentRecyclerView()
        observerBus()
    }

    private fun observerBus() {
        // Only BP5S devices found by the scan are listed
        LiveEventBus.get("20001", Device::class.java).observe(this){
            if (it.model==DeviceModel.BP5S){
                // contains relies on Device equality. The whole list is redrawn on every BP5S
                // event, even when the device was already listed.
                if (!adapter.data.contains(it)){
                    adapter.data.add(it)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun cancelSearch() {
        onBackPressed()
    }

    private fun ensurePermission(permission: RxPermissions) {
        // isScanning is set only after startScan, so the guard inside startScan lets this first
        // start through.
        RequestPermission.grandPermissionGo(permission, this) {
            if (checkBle()) {
                startScan()
                isScanning=true
            }
        }
        // Any value posted here ends the scanning state, whether it is true or false.
        LiveEventBus.get("20003", Boolean::class.java).observe(this){
            isScanning=false
        }
    }

    /**
     * The checks run in order and the first one that fails decides the result. For example, if
     * Bluetooth is off but location is on, the screen shows the bluetooth-enable toast and closes.
     * It returns true only when all four checks pass.
     */
    private fun checkBle(): Boolean{
        val checkCode = DeviceManager.checkBle()


        if (!CheckCodeUtils.isSupportBLE(checkCode)) {
            showToast(this,getString(R.string.please_check_support_ble))
            onBackPressed()
            return false
        } else if (!CheckCodeUtils.isBluetoothAvailable(checkCode)) {
            showToast(this,getString(R.string.please_check_ble_available))
            onBackPressed()
            return false
        }else if (!CheckCodeUtils.isBluetoothEnable(checkCode)) {
            showToast(this,getString(R.string.please_check_bluetooth_enable))
            onBackPressed()
            return false
        }else if (!CheckCodeUtils.isLocationEnable(checkCode)) {
            showToast(this,getString(R.string.please_check_location_enable))
            onBackPressed()
            return false
        }else{
            return true
        }
    }

    private fun initEquipmentRecyclerView() {
        binding.rv.layoutManager= LinearLayoutManager(this)
        adapter= SearchEcgAdapter(object : ItemNavigator<Device>{
            override fun itemClick(item: Device) {
                // The chosen Device goes out on "10112" before the screen closes. onDestroy then
                // stops the scan.
                LiveEventBus.get("10112", Device::class.java).post(item)
                finish()
            }
        })
        binding.rv.adapter=adapter
        binding.rv.addItemDecoration(
            AllItemDecoration("linear",16f,0f,4f))
        binding.rv.bindData(arrayListOf())

    }

    private fun startScan(){
        if (isScanning) {
            return
        }
        DeviceManager.startScan()
    }

    private fun stopScan(){
        if (isScanning){
            DeviceManager.stopScan()
        }
    }

    private fun startAnimation() {
        val anim1 = ObjectAnimator.ofFloat(binding.view1, "rotation", 0f, 360f)
        val anim2 = ObjectAnimator.ofFloat(binding.view2, "rotation", 0f, 360f)
        // view3 turns from 360 to 0, so it spins the other way from view1 and view2.
        val anim3 = ObjectAnimator.ofFloat(binding.view3, "rotation", 360f, 0f)
        anim1.interpolator= LinearInterpolator()
        anim2.interpolator= LinearInterpolator()
        anim3.interpolator= LinearInterpolator()


        animatorSet = AnimatorSet().apply {
            // This duration applies to all three child animators, so each view makes one full turn
            // every 5 seconds.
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


    override fun onBackPressed() {
        // stopScan calls DeviceManager only while isScanning is true. After a "20003" event, this
        // stop is skipped.
        super.onBackPressed()
        stopScan()

    }

    override fun onDestroy() {
        super.onDestroy()
        stopScan()
        // This call is not guarded by isScanning, so the scan is told to stop even after a "20003"
        // event has cleared the flag.
        DeviceManager.stopScan()
        // The restart listener goes first, or the cancel would start the set again.
        animatorSet.removeAllListeners()
        animatorSet.cancel()

    }
}

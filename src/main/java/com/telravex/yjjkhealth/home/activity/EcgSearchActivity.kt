/*
 * Shows a page that scans for nearby Bluetooth devices, lists each one found, and hands the chosen
 * one back over LiveEventBus. On start, init requests permissions; once they are granted, checkBle
 * gates the first scan. The bus observers fill the list and clear the scanning flag. That flag is
 * shared by startScan, stopScan and onResume, so a scan is started at most once until the bus
 * reports it ended. Leaving the page stops the scan, and onDestroy also tears down the looping
 * rotation animation.
 */
package com.telravex.yjjkhealth.home.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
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
import com.telravex.yjjkhealth.databinding.ActivityEcgSearchBinding
import com.telravex.yjjkhealth.home.adapter.SearchEcgAdapter
import com.telravex.yjjkhealth.util.AllItemDecoration
import com.telravex.yjjkhealth.util.DeviceManager
import com.telravex.yjjkhealth.util.RecyclerViewDataBinding
import com.telravex.yjjkhealth.util.RequestPermission

class EcgSearchActivity : BaseActivity<ActivityEcgSearchBinding>() {

    /**
     * Assigned in init and read again in onResume, so init has to have run before onResume touches
     * it.
     */
    private lateinit var permission: RxPermissions
    private lateinit var adapter: SearchEcgAdapter
    /**
     * Set only by startScan and cleared only by an event on the "20003" channel, never by
     * stopScan.
     */
    private var isScanning = false
    override fun getLayoutId(): Int {
        return R.layout.activity_ecg_search
    }

    override fun init() {
        ImmersionBar.with(this).apply {
            titleBar(binding.toolbar)
            init()
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        startAnimation()
        permission = RxPermissions(this)
        binding.cancelSearch.setOnClickListener {
            cancelSearch()
        }
        ensurePermission(permission)
        initEquipmentRecyclerView()
        observerBus()
    }

    private fun observerBus() {
        LiveEventBus.get("20001", Device::class.java)
            .observe(this) {
                // Devices of these two models never enter the list.
                if (it.model == DeviceModel.Checkme_O2 || it.model == DeviceModel.BP5S) {
                    return@observe
                }
                // Other devices are added once each, as judged by Device equality, and the whole
                // list is then redrawn.
                adapter.data.run {
                    if (!contains(it)) add(it)
                }
                adapter.notifyDataSetChanged()
            }
        // Any posted Boolean resets the flag, whether it is true or false, so onResume may scan
        // again.
        LiveEventBus.get("20003", Boolean::class.java).observe(this) {
            isScanning = false
        }
    }


    private fun cancelSearch() {
        onBackPressed()
    }


    private fun ensurePermission(permission: RxPermissions) {
        // The block is passed to RequestPermission, and the scan starts from it only if the checks
        // below also pass.
        RequestPermission.grandPermissionGo(permission, this) {
            //是否开启GPS
            if (checkBle()) {
                startScan()
            }
        }
    }


    /**
     * 检查前的状态
     * @return true 通过 false 不通过
     */
    private fun checkBle(): Boolean {
        // The checks run in order, and the first one that fails shows its single toast and leaves
        // the page through onBackPressed, which also stops the scan.
        val checkCode = DeviceManager.checkBle()
        if (!CheckCodeUtils.isSupportBLE(checkCode)) {
            showToast(this, getString(R.string.please_check_support_ble))
            onBackPressed()
            return false
        }
        if (!CheckCodeUtils.isBluetoothAvailable(checkCode)) {
            showToast(this, getString(R.string.please_check_ble_available))
            onBackPressed()
            return false
        }
        if (!CheckCodeUtils.isBluetoothEnable(checkCode)) {
            //蓝牙未开
            showToast(this, getString(R.string.please_check_bluetooth_enable))
            onBackPressed()
            return false
        }
        if (!CheckCodeUtils.isLocationEnable(checkCode)) {
            //未开启定位
            showToast(this, getString(R.string.please_check_location_enable))
            onBackPressed()
            return false
        }
        return true
    }


    /**
     * 扫描列表
     */
    private fun initEquipmentRecyclerView() {
        binding.rv.layoutManager = LinearLayoutManager(this)
        // A tap posts the chosen device, disconnects the current ECG device if there is one, and
        // then closes the page. Because this uses finish rather than onBackPressed, the scan is
        // stopped in onDestroy.
        adapter = SearchEcgAdapter(object : ItemNavigator<Device> {
            override fun itemClick(item: Device) {
                LiveEventBus.get("10112", Device::class.java).post(item)
                DeviceManager.currentEcgDevice.value?.device?.run {
                    DeviceManager.disConnectDevice(this)
                }
                finish()
            }
        })
        binding.rv.adapter = adapter
        binding.rv.addItemDecoration(AllItemDecoration("linear", 16f, 0f, 4f))
        RecyclerViewDataBinding.bindData(binding.rv, mutableListOf())
    }


    /**
     * 旋转 动画
     */
    private lateinit var animatorSet: AnimatorSet

    private fun startAnimation() {
        // The first two views turn clockwise and the third turns the other way, all at a steady
        // rate.
        val anim1 = ObjectAnimator.ofFloat(binding.view1, "rotation", 0f, 360f)
        val anim2 = ObjectAnimator.ofFloat(binding.view2, "rotation", 0f, 360f)
        val anim3 = ObjectAnimator.ofFloat(binding.view3, "rotation", 360f, 0f)
        anim1.interpolator = LinearInterpolator()
        anim2.interpolator = LinearInterpolator()
        anim3.interpolator = LinearInterpolator()
        animatorSet = AnimatorSet().apply {
            // Each pass lasts 5000 ms, so every view turns at 360 / 5 = 72 degrees per second.
            duration = 5000
            // restart the set each time it ends to loop the rotation
            doOnEnd { it.start() }
            playTogether(anim1, anim2, anim3)
            start()
        }
    }

    /**
     * ===============================生命周期===========================
     */

    override fun onResume() {
        super.onResume()
        // A scan that has ended starts again, once the permissions are given and the checks pass.
        if (!isScanning && !isFinishing && RequestPermission.granted(permission) && checkBle()) startScan()
    }

    private fun startScan() {
        // Does nothing while a scan is running, so returning to the page does not start a second
        // scan. The flag lets stopScan end it.
        if (isScanning) return
        DeviceManager.startScan()
        isScanning = true
    }

    private fun stopScan() {
        if (isScanning) {
            DeviceManager.stopScan()
        }
    }

    override fun onBackPressed() {
        // Both the cancel button and the failed checks end up here, so each of those paths also
        // stops the scan.
        super.onBackPressed()
        stopScan()
    }

    /**
     * This also covers exits that bypass onBackPressed, such as finish() after a device is tapped.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopScan()
        // The restart listener goes first, or the cancel would start the set again.
        animatorSet.removeAllListeners()
        animatorSet.cancel()
    }


}

/*
 * Scans over Bluetooth LE for Checkme O2 devices, lists them and hands the one the user taps back
 * to other screens through the event bus. init sets up the toolbar, starts a looping rotation
 * animation and asks for permissions; a scan starts only after the grant and after every Bluetooth
 * check passes. Devices posted under "20001" are filtered by model and added to the adapter
 * without duplicates, while a Boolean under "20003" clears the scanning flag. onDestroy stops the
 * scan and ends the animation loop.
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
import com.telravex.yjjkhealth.databinding.ActivityO2SerachBinding
import com.telravex.yjjkhealth.home.adapter.SearchEcgAdapter
import com.telravex.yjjkhealth.util.AllItemDecoration
import com.telravex.yjjkhealth.util.DeviceManager
import com.telravex.yjjkhealth.util.RecyclerViewDataBinding
import com.telravex.yjjkhealth.util.RequestPermission

class O2SearchActivity : BaseActivity<ActivityO2SerachBinding>() {


    private lateinit var permission: RxPermissions

    /**
     * Set true after a scan starts in the grant callback and cleared by the "20003" event;
     * startScan returns early while it is true.
     */
    private var isScanning = false

    /**
     * Kept as a field so onDestroy can end the loop that the set's own end callback keeps
     * restarting.
     */
    private lateinit var animatorSet: AnimatorSet

    override fun getLayoutId(): Int {
        return R.layout.activity_o2_serach
    }

    override fun init() {
        ImmersionBar.with(this).run {
            titleBar(binding.toolbar)
            init()
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        startAnimation()

        permission = RxPermissions(this)

        binding.cancelSearch.setOnClickListener { cancelSearch() }

        ensurePermission(permission)

        // The adapter is created here, before observerBus, because the bus observers read it.
        initEquipmentRecyclerView()
        observerBus()
    }

    private fun observerBus() {
        LiveEventBus.get("20001", Device::class.java).observe(this) {
            if (it.model == DeviceModel.Checkme_O2) {
                // List.contains compares with equals, so a device posted twice is kept once; the
                // list is still refreshed on each matching event.
                if (adapter.data.contains(it).not()) {
                    adapter.data.add(it)
                }
                adapter.notifyDataSetChanged()
            }
        }
        LiveEventBus.get("20003", Boolean::class.java).observe(this) {
            isScanning = false
        }
    }

    private fun cancelSearch() {
        DeviceManager.stopScan()
        onBackPressed()
    }

    private fun ensurePermission(
        permission: RxPermissions,
    ) {
        // The scan starts only inside the grant callback and only when checkBle passes.
        RequestPermission.grandPermissionGo(permission,this) {
            if (checkBle()) {
                startScan()
                isScanning = true
            }
        }
    }


    /**
     * The checks run in this order: BLE support, availability, Bluetooth enabled, location
     * enabled. The first one that fails shows its own message, leaves the screen and returns
     * false, so at most one toast appears.
     */
    private fun checkBle(): Boolean {
        val stateCode = DeviceManager.checkBle()
        if (!CheckCodeUtils.isSupportBLE(stateCode)) {
            showToast(this@O2SearchActivity, getString(R.string.please_check_support_ble))
            onBackPressed()
            return false
        }
        if (!CheckCodeUtils.isBluetoothAvailable(stateCode)) {
            showToast(this@O2SearchActivity, getString(R.string.please_check_ble_available))
            onBackPressed()
            return false
        }
        if (!CheckCodeUtils.isBluetoothEnable(stateCode)) {
            showToast(this@O2SearchActivity, getString(R.string.please_check_bluetooth_enable))
            onBackPressed()
            return false
        }
        if (!CheckCodeUtils.isLocationEnable(stateCode)) {
            showToast(this@O2SearchActivity, getString(R.string.please_check_location_enable))
            onBackPressed()
            return false
        }
        return true
    }

    private lateinit var adapter: SearchEcgAdapter
    private fun initEquipmentRecyclerView() {
        binding.rv.layoutManager = LinearLayoutManager(this)
        adapter = SearchEcgAdapter(object : ItemNavigator<Device> {
            override fun itemClick(item: Device) {

                // The device is posted before the current O2 device is disconnected and the screen
                // finishes.
                LiveEventBus.get("10112", Device::class.java).post(item)
                DeviceManager.currentO2Device.value?.device?.let { device ->
                    DeviceManager.disConnectDevice(device)
                }
                finish()
            }

        })
        binding.rv.adapter = adapter
        binding.rv.addItemDecoration(
            AllItemDecoration(
                "linear",
                16f,
                0f,
                4f
            )
        )
        RecyclerViewDataBinding.bindData(binding.rv, mutableListOf<Device>())
    }


    private fun startScan() {
        // Stops a second scan from starting while one is flagged as running.
        if (isScanning) return
        DeviceManager.startScan()
    }

    private fun stopScan() {
        if (isScanning) {
            DeviceManager.stopScan()
        }

    }


    private fun startAnimation() {
        //用代码加载动画的方式
        val animation1 = ObjectAnimator.ofFloat(binding.view1, "rotation", 0f, 360f)
        val animation2 = ObjectAnimator.ofFloat(binding.view2, "rotation", 0f, 360f)
        val animation3 = ObjectAnimator.ofFloat(binding.view3, "rotation", 360f, 0f)


        //添加线性插值器
        animation1.interpolator = LinearInterpolator()
        animation2.interpolator = LinearInterpolator()
        animation3.interpolator = LinearInterpolator()

        //创建播放动画集合，结束后重新播放
        animatorSet = AnimatorSet()
        // Setting the duration on the set applies 5000 ms to each child animation, so all three
        // finish together.
        animatorSet.duration = 5000
        // Restarting on end repeats the set forever until onDestroy removes this listener.
        animatorSet.doOnEnd {
            it.start()
        }
        animatorSet.playTogether(animation1, animation2, animation3)
        animatorSet.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called without checking isScanning, so the scan is stopped whatever the flag says.
        DeviceManager.stopScan()
        // listeners go first so that the end callback does not restart the set
        animatorSet.removeAllListeners()
        animatorSet.cancel()
    }

}

/*
 * Scans for Bluetooth LE finger-ring oximeters and lists them so the user can pick one. Startup
 * registers three result launchers, then runs a chain: enable Bluetooth (asking for
 * BLUETOOTH_CONNECT first on Android 12+), get location permission, and only then scan. A refusal
 * at any step ends the chain without scanning. The scan callback filters advertisements, extracts
 * a serial number and hands each match to the list adapter. Picking a row posts the device on the
 * "O2RING_DEVICE_CONNECT" event bus and closes the page; destroy stops the scan and the looping
 * rotation animation.
 */
package com.telravex.yjjkhealth.home.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.ItemNavigator
import com.telravex.yjjkhealth.base.log
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.databinding.ActivityO2FingerRingSearchBinding
import com.telravex.yjjkhealth.home.adapter.SearchO2RingAdapter
import com.telravex.yjjkhealth.home.bean.O2RingDevice
import com.telravex.yjjkhealth.util.O2RingDeviceManger
import com.telravex.yjjkhealth.util.RecyclerViewDataBinding
import io.mega.megablelib.MegaAdvParse
import io.mega.megablelib.MegaBleClient
import java.util.Locale

/**
 * 血氧仪--开启蓝牙--搜索设备页面
 */
class O2FingerRingSearchActivity : BaseActivity<ActivityO2FingerRingSearchBinding>(),
    ItemNavigator<O2RingDevice> {

    /**
     * Assigned only in startAnimation; onDestroy reads it, so init must have run startAnimation
     * before the activity is destroyed.
     */
    private lateinit var animatorSet: AnimatorSet
    private lateinit var locationLuncher: ActivityResultLauncher<Array<String>>
    private lateinit var bluetoothLauncher: ActivityResultLauncher<Intent>
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    /**
     * Accepts only named devices whose lowercased name contains "ring" or "mr", so "MR-1234" and
     * "O2Ring" pass while "Band" and unnamed devices are dropped.
     */
    private val callback = BluetoothAdapter.LeScanCallback { device, rssi, scanRecord ->
        if (device.name == null) return@LeScanCallback
        if (!device.name.lowercase(Locale.getDefault())
                .contains("ring") && !device.name.lowercase(Locale.getDefault())
                .contains("mr")
        ) return@LeScanCallback

        // Scan records under 62 bytes are dropped before either parser sees them.
        if (scanRecord.size < 62) return@LeScanCallback

        // MegaAdvParse is tried first; only when it returns null does the serial come from
        // MegaBleClient.parseScanRecord instead.
        val advOnly = MegaAdvParse.parse(scanRecord)
        val megaSN: String = if (advOnly != null) {
            log(msg = advOnly.toString())
            advOnly.megaSN
        } else {
            val parseScanRecord = MegaBleClient.parseScanRecord(device, scanRecord)
            log(msg = parseScanRecord.toString())
            parseScanRecord.sn
        }
        val o2RingDevice = O2RingDevice(device.name, device.address, megaSN, rssi)
        // The cast relies on initRv having installed a SearchO2RingAdapter, which init does before
        // it can call startScan.
        val adapter = binding.rv.adapter as SearchO2RingAdapter
        adapter.addDevice(o2RingDevice)
    }

    private fun locationLaunch() {
        // Like the other launchers, this must be registered during init, since
        // registerForActivityResult is not allowed once the activity has started.
        locationLuncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                if (result[Manifest.permission.ACCESS_COARSE_LOCATION] == true && result[Manifest.permission.ACCESS_FINE_LOCATION] == true) {
                    startScan()
                }
            }
    }

    private fun openBluetooth() {
        // Handles the system enable-Bluetooth prompt: any result other than RESULT_OK ends the
        // flow, otherwise it continues with the same location check init uses.
        bluetoothLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    //检查定位权限
                    if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        startScan()
                    } else {
                        locationLuncher.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        )
                    }
                }
            }


    }

    private fun initPermissionLauncher() {
        // Used only on Android 12+ when Bluetooth is off, so the enable request runs after
        // BLUETOOTH_CONNECT is granted.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
                if (result) {
                    bluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                } else {
                    showToast("Android12中需要该权限打开蓝牙")
                }

            }
    }

    /**
     * All launchers are registered before any launch call below, and initRv runs before the first
     * possible startScan so the callback finds its adapter.
     */
    override fun init() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        initPermissionLauncher()
        openBluetooth()
        locationLaunch()
        initRv()
        startAnimation()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.cancelSearch.setOnClickListener { onBackPressed() }
        //蓝牙是否已打开
        if (O2RingDeviceManger.isOpenBluetooth()) {
            //蓝牙已开启，检查定位权限
            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                startScan()
            } else {
                locationLuncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            }
        } else {
            // Bluetooth is off: the scan waits until the user enables it, and a refusal starts
            // nothing. Android 12 asks for BLUETOOTH_CONNECT first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) permissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
            else bluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }

    }

    private fun initRv() {
        // Passing this as the navigator routes row taps to itemClick.
        binding.rv.adapter = SearchO2RingAdapter(this)
        binding.rv.layoutManager = LinearLayoutManager(this)
        RecyclerViewDataBinding.bindData(binding.rv, mutableListOf())
    }

    private fun startScan() {
        O2RingDeviceManger.startScanDevice(callback)
    }

    private fun stopScan() {
        O2RingDeviceManger.stopScanDevice(callback)
    }

    private fun startAnimation() {
        // view1 and view2 turn clockwise and view3 counterclockwise, one full turn each over the
        // set's 5000 ms linear duration.
        var animator = ObjectAnimator.ofFloat(binding.view1, "rotation", 0f, 360f)
        var animator1 = ObjectAnimator.ofFloat(binding.view2, "rotation", 0f, 360f)
        var animator2 = ObjectAnimator.ofFloat(binding.view3, "rotation", 360f, 0f)

        animator.interpolator = LinearInterpolator()
        animator1.interpolator = LinearInterpolator()
        animator2.interpolator = LinearInterpolator()
        animatorSet = AnimatorSet()
        animatorSet.duration = 5000
        //监听animatorSet中的事件
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Restarting on every end makes the set loop until its listeners are removed.
            override fun onAnimationEnd(animation: Animator) {
                animation.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animatorSet.playTogether(animator, animator1, animator2)
        animatorSet.start()

    }

    override fun itemClick(item: O2RingDevice) {
        // Listeners on this key receive the chosen device; the page then closes, and onDestroy
        // stops the scan.
        LiveEventBus.get<O2RingDevice>("O2RING_DEVICE_CONNECT").post(item)
        finish()
    }

    private fun hasPermission(permission: String): Boolean {
        // Before Android 6.0 permissions are granted at install, so the check always passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        } else if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        return false
    }


    override fun onDestroy() {
        super.onDestroy()
        // The same callback instance passed to startScan is given here, which is what pairs this
        // stop with that start.
        stopScan()
        // The restart listener goes first, or the cancel would start the set again.
        animatorSet.removeAllListeners()
        animatorSet.cancel()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_o2_finger_ring_search
    }
}

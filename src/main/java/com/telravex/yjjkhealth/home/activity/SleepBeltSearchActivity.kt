/*
 * Scans for Bluetooth LE devices, lists each result, and connects the tapped one for the logged-in
 * member. init sets up the list and a looping spin animation, then either scans as soon as the
 * screen is resumed or first asks the user to turn Bluetooth on. Each scan result becomes a
 * BleDevice that is pushed into the list adapter. itemClick reads the stored user JSON and passes
 * the device and member id to BeltManager.connectDevice. The callback field is shared by startScan
 * and stopScan, and every exit path stops the scan and ends the animation loop.
 */
package com.telravex.yjjkhealth.home.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.sleepace.sdk.domain.BleDevice
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.ItemNavigator
import com.telravex.yjjkhealth.base.getValueFromSp
import com.telravex.yjjkhealth.base.log
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.databinding.ActivityBeltSearchBinding
import com.telravex.yjjkhealth.home.adapter.SearchSleepBeltAdapter
import com.telravex.yjjkhealth.mine.bean.MemberBean
import com.telravex.yjjkhealth.util.BeltManager
import com.telravex.yjjkhealth.util.BleDeviceNameUtil
import com.telravex.yjjkhealth.util.RecyclerViewDataBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SleepBeltSearchActivity : BaseActivity<ActivityBeltSearchBinding>(), ItemNavigator<BleDevice> {
    /**
     * Loops only because its end listener restarts it, so removing the listeners is what lets it
     * stop after the current cycle.
     */
    private lateinit var animatorSet: AnimatorSet
    /**
     * Created on the first startScan; stopScan must pass this same instance for the scanner to
     * stop the matching scan.
     */
    private lateinit var callback: ScanCallback//扫描结果回调
    private lateinit var bleManger: BluetoothManager//蓝牙硬件管理者
    private lateinit var bleAdapter: BluetoothAdapter//蓝牙适配者

    override fun getLayoutId(): Int {
        return R.layout.activity_belt_search
    }


    override fun init() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()
        initRv()
        startAnimation()
        //1.获取系统蓝牙管理者
        bleManger = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        //2.获取蓝牙适配器
        bleAdapter = bleManger.adapter
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.cancelSearch.setOnClickListener {
            onBackPressed()
        }
        //3.判断蓝牙是否已开启，已开启则直接扫描设备，否则请求开启蓝牙后再扫描
        if (bleAdapter.isEnabled) {
            // launchWhenResumed keeps the scan from starting until the activity reaches the
            // resumed state.
            lifecycleScope.launchWhenResumed {
                startScan()
            }
            // Returning here means the enable-Bluetooth launcher is never registered when
            // Bluetooth is already on.
            return
        }
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        val enableBluetoothLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Any result other than RESULT_OK starts no scan, so the list stays empty while
                // the animation keeps spinning.
                if (it.resultCode == Activity.RESULT_OK) {
                    lifecycleScope.launchWhenResumed {
                        startScan()
                    }
                }
            }
        enableBluetoothLauncher.launch(intent)
    }

    private fun initRv() {
        val adapter = SearchSleepBeltAdapter(this)
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(this)
        RecyclerViewDataBinding.bindData(binding.rv, ArrayList<Any>())
    }

    private suspend fun startScan() {
        //4.创建扫描结果回调
        if (!::callback.isInitialized) {
            callback = object : ScanCallback() {
                override fun onScanResult(callbackType: Int, result: ScanResult?) {
                    result?.let{
                        val bleDevice = BleDevice()
                        //获取蓝牙设备名称
                        if (result.device.name != null) {
                            val bleDeviceName = result.scanRecord?.bytes?.let { bytes ->
                                BleDeviceNameUtil.getBleDeviceName(255, bytes)
                            }
                            if (bleDeviceName != null) {//设置蓝牙设备名称
                                bleDevice.deviceName = bleDeviceName
                                // The id is the same string as the display name.
                                bleDevice.deviceId = bleDeviceName
                            }
                        }
                        //获取蓝牙设备型号
                        result.device.name?.let { name ->
                            bleDevice.modelName = name.trim()
                        }
                        // The address is set on every result, so a device with no readable name
                        // still produces an entry.
                        bleDevice.address = result.device.address

                        // Every callback calls addDevice, so whether repeated advertisements from
                        // one device are merged is up to the adapter.
                        binding.rv.adapter?.let { adapter ->
                            (adapter as SearchSleepBeltAdapter).addDevice(bleDevice)
                        }
                    }
                }

                override fun onBatchScanResults(results: MutableList<ScanResult>?) {

                }

                override fun onScanFailed(errorCode: Int) {

                }
            }
        }
        withContext(Dispatchers.Default) {
            // The LE scanner is fetched from the adapter each time a scan starts.
            val bluetoothLeScanner = bleAdapter.bluetoothLeScanner
            bluetoothLeScanner.startScan(callback)
        }
    }

    /**
     * 停止蓝牙搜索
     */
    private fun stopScan() {
        // A scan may never have begun, for example when the user declined to enable Bluetooth, and
        // reading an uninitialized lateinit field would throw.
        if (::callback.isInitialized) {
            val bluetoothLeScanner = bleAdapter.bluetoothLeScanner
            bluetoothLeScanner.stopScan(callback)
        }
    }

    private fun startAnimation() {
        val anim1 = ObjectAnimator.ofFloat(binding.view1, "rotation", 0f, 360f)
        val anim2 = ObjectAnimator.ofFloat(binding.view2, "rotation", 0f, 360f)
        // view1 and view2 turn clockwise while view3 turns the other way, all at a constant speed.
        val anim3 = ObjectAnimator.ofFloat(binding.view3, "rotation", 360f, 0f)
        anim1.interpolator = LinearInterpolator()
        anim2.interpolator = LinearInterpolator()
        anim3.interpolator = LinearInterpolator()
        animatorSet = AnimatorSet()
        // The set's duration applies to every child, so each cycle is one full turn in 5000 ms.
        animatorSet.duration = 5000
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Restarting from onAnimationEnd makes the rotation repeat for as long as this
                // listener stays attached.
                animation.start()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })

        animatorSet.playTogether(anim1, anim2, anim3)
        animatorSet.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        animatorSet.removeAllListeners()
        stopScan()
    }

    override fun itemClick(item: BleDevice) {
        // The current user is stored as a JSON string, and an empty value means nobody is logged
        // in.
        val user = getValueFromSp(key = "current_user", default = "")
        if (user.isEmpty()) {
            showToast("请先登录")
            return
        }
        loadingView.title = "正在连接...."
        loadingView.show()
        // The member is parsed only so that its id can be passed to the connection call.
        val bean = Gson().fromJson(user, MemberBean::class.java)
        BeltManager.connectDevice(this@SleepBeltSearchActivity, item,
            bean.id,{
                log("test", "连接设备成功---" + Gson().toJson(it))
                loadingView.title = "连接成功...."
                // The UI work is wrapped in runOnUiThread so it runs on the main thread, whatever
                // thread the callback arrives on.
                runOnUiThread {
                    loadingView.dismiss()
                    // Leaving through onBackPressed also stops the scan and the animation loop
                    // through the override below.
                    onBackPressed()
                }
            }, {
                runOnUiThread {
                    showToast("连接失败")
                    loadingView.dismiss()
                }
            })
    }

    /**
     * The toolbar, the cancel button and a successful connection all come here, so each of them
     * stops the scan and the animation loop.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        animatorSet.removeAllListeners()
        stopScan()
    }
}

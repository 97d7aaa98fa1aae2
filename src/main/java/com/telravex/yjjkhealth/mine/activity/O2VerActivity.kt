/*
 * Shows the connected oxygen patch or ring with its version, battery and serial number, lets the
 * user disconnect it, and edits the blood-oxygen warning threshold and check interval. init reads
 * the warning on/off flag from shared preferences, fills the device fields from DeviceManager or
 * O2RingDeviceManger, and then asks UserViewModel for the saved warning values to position the two
 * seek bars. Releasing either bar sends both cached values to the view model. After the update and
 * a reload, the values are stored locally, posted to O2WarnTask and followed by
 * O2WarnTask.cancelTask(). The switch writes the flag to preferences and to O2WarnTask.isOpen.
 */
package com.telravex.yjjkhealth.mine.activity

import android.view.View
import androidx.activity.viewModels
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.vivalnk.sdk.model.Device
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.getValueFromSp
import com.telravex.yjjkhealth.base.log
import com.telravex.yjjkhealth.base.saveValueToSp
import com.telravex.yjjkhealth.databinding.ActivityO2VerBinding
import com.telravex.yjjkhealth.device.O2WarnTask
import com.telravex.yjjkhealth.login.vm.UserViewModel
import com.telravex.yjjkhealth.mine.bean.DeviceBean
import com.telravex.yjjkhealth.util.DeviceManager
import com.telravex.yjjkhealth.util.O2RingDeviceManger
import io.mega.megablelib.model.MegaBleDevice

/**
 * @Description: 血氧设备版本信息与血氧预警设置
 */
class O2VerActivity: BaseActivity<ActivityO2VerBinding>() {
    /**
     * Used for both the initial load of the warning settings and every update.
     */
    private val vm by viewModels<UserViewModel>()

    /**
     * Cached values of the two bars, always sent as a pair, so releasing one bar resends the
     * other's last value. They start at 0 and 1 until the server values arrive.
     */
    private var bloodO2:Int = 0
    private var intervalTime:Int = 1

    private var isOpen = false

    override fun getLayoutId(): Int {
        return R.layout.activity_o2_ver
    }

    override fun init() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(binding.tc.toolbar)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        binding.lifecycleOwner = this

        binding.tc.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.timeSeekBar.setRange(1f,30f)
        isOpen = getValueFromSp(this, "o2_open_warn", false)
        if (isOpen){
            binding.warnLayout.visibility = View.VISIBLE
        } else{
            binding.warnLayout.visibility = View.GONE
        }
        binding.tc.title.text = getString(R.string.equipment_management)

        // The threshold bar covers 70 to 100 percent, and the interval bar covers 1 to 30 minutes.
        binding.o2SeekBar.setRange(70f,100f)

        binding.timeSeekBar.setRange(1f,30f)

        val currentO2DeviceBean = DeviceManager.currentO2Device.value
        val currentDeviceO2 = currentO2DeviceBean?.device
        val currentDeviceO2Ring = O2RingDeviceManger.currentDevice.value
        // With neither device present, every field shows "not connected" and the close button
        // stays hidden. Otherwise the close listener captures the device references as they are at
        // this moment.
        if (currentDeviceO2 == null && currentDeviceO2Ring == null){
            // 初始化所有状态为未连接
            initShowUi()
        } else{
            // 获取当前连接的设备的信息 ->
            setDisconnectListener(currentDeviceO2,currentDeviceO2Ring)
            // If both devices are present, the ring branch runs second, so its version, battery
            // and serial number overwrite the patch's.
            getO2DeviceInfo(currentDeviceO2,currentDeviceO2Ring)
        }
        getO2WarningValue()
        setBleProgress()

        binding.ctrl.setChecked(isOpen)
        binding.ctrl.setOnCheckedChangeListener { _, isChecked ->
            saveValueToSp(this, "o2_open_warn", isChecked)
            O2WarnTask.isOpen.postValue(isChecked)
            if (isChecked) {
                binding.warnLayout.visibility = View.VISIBLE
            } else {
                O2WarnTask.cancelTask()
                binding.warnLayout.visibility = View.GONE
            }
        }

    }

    private fun initShowUi(){
        binding.status.text = getString(R.string.not_connect)
        binding.deviceId.text = getString(R.string.not_connect)
        binding.ver.text = getString(R.string.not_connect)
        binding.close.visibility = View.GONE
    }

    private fun getO2DeviceInfo(device: Device?,currentDeviceO2Ring:MegaBleDevice?){
        log("设备是：${Gson().toJson(device)}")
        binding.close.visibility = View.VISIBLE
        // 血氧贴版本
        if (device != null) {
            // Battery and firmware version come from the patch's extras by key and are shown in
            // their string form.
            val power = device.extras["CurBAT"]
            val softWareVersion = device.extras["SoftwareVer"]
            binding.ver.text = softWareVersion.toString()
            binding.status.text = power.toString()
            binding.deviceId.text = device.sn
        }

        // 血氧环版本
        if (currentDeviceO2Ring != null){
            // Battery falls back to 0 when the ring manager has not published a value yet.
            val currentPower = O2RingDeviceManger.batteryPercent.value ?: 0
            val version = currentDeviceO2Ring.fwVer
            binding.ver.text = version.toString()
            binding.status.text = currentPower.toString()
            binding.deviceId.text = currentDeviceO2Ring.sn
        }
    }

    private fun setBleProgress(){
        binding.o2SeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // The indicator truncates toward zero, so a progress of 92.6 is shown as "<92%".
                val progress = view.leftSeekBar.progress
                view.leftSeekBar.indicatorText = "<${progress.toInt()}%"
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
            // The value is only committed when the finger lifts, so dragging does not send a
            // request for each step.
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                val progress = view.leftSeekBar.progress.toInt()
                bloodO2 = progress
                updateUserBloodO2Warn(intervalTime,bloodO2)
            }

        })
        binding.timeSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener{
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                val progress = view.leftSeekBar.progress
                val minute = progress.toInt()

                // The progress is truncated to whole minutes, so 5.8 is shown as "5分钟".
                binding.timeSeekBar.setIndicatorText("${minute}分钟")
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                val progress = view.leftSeekBar.progress
                intervalTime = progress.toInt()
                updateUserBloodO2Warn(intervalTime,bloodO2)
            }

        })
    }

    private fun setDisconnectListener(device: Device?,currentDeviceO2Ring: MegaBleDevice?){
        // Each branch disconnects its own kind of device and calls finish(). The patch entry is
        // reset to a DeviceBean wrapping null, while the ring entry is set to null itself.
        binding.close.setOnClickListener {
            // 血氧贴
            if (device != null) {
                DeviceManager.disConnectDevice(device)
                O2WarnTask.cancelTask()
                DeviceManager.currentO2Device.value = DeviceBean(null)
                finish()
            }
            // 血氧环
            if (currentDeviceO2Ring != null){
                O2RingDeviceManger.disconnect()
                O2RingDeviceManger.currentDevice.value = null
                finish()
            }
        }
    }

    private fun getO2WarningValue(){
        vm.getUserBloodO2Warn {
            val bloodO2Warn = vm.bloodO2Warn.value
            if (bloodO2Warn != null){
                // A stored 0 is treated as unset for display only, which puts the bar at 70 or 1.
                // The cached fields still take the raw 0. For example, if the server returns
                // bloodOxygen 0 and intervalTime 10 and the user then moves the time bar to 15,
                // the request sends (15, 0).
                if (bloodO2Warn.bloodOxygen == 0) {
                    binding.o2SeekBar.setProgress(70f)
                }else{ binding.o2SeekBar.setProgress(bloodO2Warn.bloodOxygen.toFloat())}

                if (bloodO2Warn.intervalTime == 0){
                    binding.timeSeekBar.setProgress(1f)
                }else{ binding.timeSeekBar.setProgress(bloodO2Warn.intervalTime.toFloat())}
                bloodO2 =  bloodO2Warn.bloodOxygen
                intervalTime = bloodO2Warn.intervalTime
            }
        }
    }

    private fun updateUserBloodO2Warn(intervalTime: Int,bloodO2:Int) {
        // The parameters shadow the fields. The values saved and posted are these arguments, not
        // the reloaded ones, and that happens only after both the update and the reload callbacks
        // run.
        vm.updateUserBloodO2Warn(intervalTime,bloodO2) {
            vm.getUserBloodO2Warn {
                saveValueToSp(this, "high_blood_o2", bloodO2)
                saveValueToSp(this, "blood_o2_interval_time",intervalTime)
                O2WarnTask.o2Warn.postValue(bloodO2)
                O2WarnTask.time.postValue(intervalTime)
                O2WarnTask.cancelTask()
            }
        }
    }

}

/*
 * Shows the connected blood-pressure device's name, firmware version and battery, and lets the
 * user set systolic and diastolic alarm ranges and switch alerts on or off. On start it reads the
 * current device from DeviceManager. With no device it fills the fields with the not-connected
 * text. Otherwise it wires the close button and runs a firmware read, then a battery read. The
 * four threshold fields hold the bounds in use, and releasing either slider uploads all four
 * through the view model. Only the upload's callback stores them in shared preferences and posts
 * them to BpWarnTask.
 */
package com.telravex.yjjkhealth.mine.activity

import android.view.View
import androidx.activity.viewModels
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.vivalnk.sdk.Callback
import com.vivalnk.sdk.model.Device
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.getValueFromSp
import com.telravex.yjjkhealth.base.log
import com.telravex.yjjkhealth.base.saveValueToSp
import com.telravex.yjjkhealth.databinding.ActivityBpVerBinding
import com.telravex.yjjkhealth.device.BpWarnTask
import com.telravex.yjjkhealth.login.vm.UserViewModel
import com.telravex.yjjkhealth.mine.bean.DeviceBean
import com.telravex.yjjkhealth.util.DeviceManager

class BpVerActivity : BaseActivity<ActivityBpVerBinding>(){

    private val vm: UserViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_bp_ver

    /**
     * These defaults hold until getBpWarningValue's callback replaces them. Each slider release
     * uploads all four values, so the pair that was not touched goes out with whatever it
     * currently holds.
     */
    private var lowSys: Int = 90             // 默认90mmHg
    private var highSys: Int = 140           // 默认140mmHg
    private var lowDbp: Int = 60             // 默认60mmHg
    private var highDbp: Int = 90            // 默认90mmHg


    override fun init() {
        val bar = ImmersionBar.with(this)
        bar.titleBar(binding.tc.toolbar)
        bar.statusBarDarkFont(true)
        bar.init()
        binding.tc.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Systolic runs 60–210 and diastolic 30–120, in steps of 1. The defaults of 90/140 and
        // 60/90 fall inside these ranges.
        binding.sysSeekBar.setRange(60F, 210F, 1F)
        binding.dbpSeekBar.setRange(30F, 120F, 1F)

        val deviceValue = DeviceManager.currentBPDevice.value
        var device: Device? = null
        deviceValue?.let {
            device = deviceValue.device
        }
        val lastOpen = getValueFromSp(this, "bp_open_warn", false)

        // device is a local var assigned inside a lambda, so Kotlin won't smart-cast it, and the
        // else branch unwraps it again with let.
        if (device == null) {
            //设备已断开
            initShowUi()
        } else {
            device?.let {
                //设置断开效果
                setDisconnectListener(it)
                getBpVerInfo(it)
            }
        }

        // The saved state is restored before the listener is attached below, so restoring it does
        // not save it again or post to BpWarnTask.
        binding.ctrl.isChecked = lastOpen
        if (lastOpen) {
            binding.warnLayout.visibility = View.VISIBLE
        } else {
            binding.warnLayout.visibility = View.GONE
        }

        // Every toggle persists under "bp_open_warn" and posts the flag. Only switching off also
        // cancels the warn task.
        binding.ctrl.setOnCheckedChangeListener { _, isChecked ->
            saveValueToSp(this, "bp_open_warn", isChecked)
            BpWarnTask.open.postValue(isChecked)
            if (isChecked) {
                binding.warnLayout.visibility = View.VISIBLE
            } else {
                BpWarnTask.cancelTask()
                binding.warnLayout.visibility = View.GONE
            }
        }
        //获取设置警戒值
        getBpWarningValue()

        setBpProgress()
    }

    private fun setBpProgress() {
        binding.sysSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // The left thumb shows the lower alarm bound and the right thumb the upper, e.g.
                // 90 and 140 read "< 90mmHg" and "> 140mmHg".
                view.leftSeekBar.setIndicatorText("< ${leftValue.toInt()}mmHg")
                view.rightSeekBar.setIndicatorText("> ${rightValue.toInt()}mmHg")
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }

            // Values are read when the thumb is released rather than on every change, so one drag
            // triggers a single upload.
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                val leftValue = view.leftSeekBar.progress
                val rightValue = view.rightSeekBar.progress
                lowSys = leftValue.toInt()
                highSys = rightValue.toInt()
                uploadBpWarningValue(highSys, lowSys, highDbp, lowDbp)
            }
        })

        binding.dbpSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                view.leftSeekBar.setIndicatorText("< ${leftValue.toInt()}mmHg")
                view.rightSeekBar.setIndicatorText("> ${rightValue.toInt()}mmHg")
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                val leftValue = view.leftSeekBar.progress
                val rightValue = view.rightSeekBar.progress
                lowDbp = leftValue.toInt()
                highDbp = rightValue.toInt()
                uploadBpWarningValue(highSys, lowSys, highDbp, lowDbp)
            }
        })
    }

    /**
     * The parameters shadow the fields of the same name, so the callback below saves the values
     * passed in.
     */
    private fun uploadBpWarningValue(
        highSys: Int,
        lowSys: Int,
        highDbp: Int,
        lowDbp: Int
    ) {
        // Preferences and the BpWarnTask values are written only inside this callback. The task is
        // cancelled afterwards, so it runs again only with the new limits in place. The fields
        // were already changed before the call.
        vm.uploadUserBloodPressWarn(highSys, lowSys, highDbp, lowDbp) {
            saveValueToSp(this, "high_sys", highSys)
            BpWarnTask.highSys.postValue(highSys)

            saveValueToSp(this, "low_sys", lowSys)
            BpWarnTask.lowSys.postValue(lowSys)

            saveValueToSp(this, "high_dbp", highDbp)
            BpWarnTask.highDia.postValue(highDbp)

            saveValueToSp(this, "low_dbp", lowDbp)
            BpWarnTask.lowDia.postValue(lowDbp)

            // 重置warn task
            BpWarnTask.cancelTask()
        }
    }

    private fun getBpWarningValue() {
        // The result is read from vm.bpWarn after the call reports back. If it is null, the fields
        // keep their defaults and the sliders keep their current positions.
        vm.getUserBloodPressWarn {
            val bpWarn = vm.bpWarn.value
            bpWarn?.let {
                lowSys = it.sysLow
                highSys = it.sysHigh
                lowDbp = it.diaLow
                highDbp = it.diaHigh

                binding.sysSeekBar.setProgress(lowSys.toFloat(), highSys.toFloat())
                binding.dbpSeekBar.setProgress(lowDbp.toFloat(), highDbp.toFloat())
            }
        }
    }

    /**
     * With no device the close button is hidden, so there is no disconnect action to offer.
     */
    private fun initShowUi() {
        binding.status.text = getString(R.string.not_connect)
        binding.deviceId.text = getString(R.string.not_connect)
        binding.ver.text = getString(R.string.not_connect)
        binding.close.visibility = View.GONE
    }

    private fun getBpVerInfo(device: Device) {
        binding.close.visibility = View.VISIBLE
        // Logs the whole device object as JSON under the "test" tag.
        log("test", "获取到得设备sn是：" + Gson().toJson(device))
        binding.deviceId.text = device.name
        DeviceManager.getBpDeviceInfo(device, object : Callback {
            override fun onStart() {
                loadingView.show()
            }

            override fun onComplete(map: MutableMap<String, Any>?) {
                super.onComplete(map)
                loadingView.dismiss()
                val firmwareVersion = map?.get("fwVersion").toString()
                binding.ver.text = firmwareVersion
                // The battery read starts only after the firmware read finishes, so the two device
                // requests run one after another.
                getBattery(device)

            }


            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                // A failed read still releases the screen and asks for the battery.
                loadingView.dismiss()
                // The status text stays unchanged here; only the battery result writes it.
                getBattery(device)
            }
        })
    }

    private fun getBattery(device: Device) {
        DeviceManager.getBpDeviceBattery(device, object : Callback {

            override fun onComplete(map: MutableMap<String, Any>?) {
                val battery: Int = map?.get("battery") as Int
                // Shows the level as a percentage, e.g. 85 becomes "85%".
                binding.status.text = "$battery%"
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                // A failed battery read is only logged, and the status text keeps its previous
                // value.
                log("test", "onError 获取数据错误 " + code + "   " + msg)
            }
        })
    }

    /**
     * The click disconnects the device and cancels the warn task. It then stores a DeviceBean
     * built with null as the shared current device before closing the screen.
     */
    private fun setDisconnectListener(device: Device) {
        binding.close.setOnClickListener {
            DeviceManager.disConnectDevice(device)
            BpWarnTask.cancelTask()
            DeviceManager.currentBPDevice.value = DeviceBean(null)
            finish()
        }
    }
}

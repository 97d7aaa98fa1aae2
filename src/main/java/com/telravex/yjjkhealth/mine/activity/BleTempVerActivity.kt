/*
 * Shows the current BLE temperature device's serial number, battery level and version. It also
 * lets the user switch a high-temperature warning on or off and set its threshold and repeat
 * interval. Setup reads the warning switch from shared preferences, fills the device rows from
 * BleManager's current device, then loads the saved warning values through UserViewModel into two
 * seek bars. Releasing either bar uploads both values together, and the upload's callback passes
 * them to BleWarnTask, stores them locally and cancels any running warning task.
 */
package com.telravex.yjjkhealth.mine.activity

import android.view.View
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.getValueFromSp
import com.telravex.yjjkhealth.base.result
import com.telravex.yjjkhealth.base.saveValueToSp
import com.telravex.yjjkhealth.databinding.ActivityBleTempVerBinding
import com.telravex.yjjkhealth.device.BleWarnTask
import com.telravex.yjjkhealth.home.bean.BleTempDevice
import com.telravex.yjjkhealth.login.vm.UserViewModel
import com.telravex.yjjkhealth.util.BleManager

class BleTempVerActivity : BaseActivity<ActivityBleTempVerBinding>() {

    /**
     * Mirrors the "ble_temp_open_warn" preference; it is read once in init and sets both the
     * warning panel's visibility and the switch's starting state.
     */
    private var isOpen = false
    private val vm: UserViewModel by viewModels()
    /**
     * Defaults used until getTempWarningValue's callback replaces them, so a bar released before
     * the saved values arrive uploads 36 and 1 for the other setting.
     */
    private var tempWarn = 36f
    private var intervalTime = 1

    override fun init() {
        ImmersionBar.with(this).apply {
            titleBar(binding.tc.toolbar)
            statusBarDarkFont(true)
            init()
        }
        binding.lifecycleOwner = this
        binding.tc.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Temperature runs from 30 to 42 and the interval from 1 to 30 minutes; loaded values
        // outside these bars are what the bars then report.
        binding.tempSeekBar.setRange(30f, 42f)
        binding.timeSeekBar.setRange(1f, 30f)
        isOpen = getValueFromSp(key = "ble_temp_open_warn", default = false)
        if (isOpen) {
            binding.warnLayout.visibility = View.VISIBLE
        } else {
            binding.warnLayout.visibility = View.GONE
        }
        binding.tc.title.text = getString(R.string.equipment_management)
        val ble = BleManager.currentDevice.value
        // The null-safe call covers both having no device and having a device without a serial,
        // and both show the not-connected rows.
        if (ble?.sn == null) {
            initShowUi()
        } else {
            setDisconnectListener(ble)
            getTempVerInfo(ble)
        }
        getTempWarningValue()
        setBleProgress()
        // The starting state is set before the listener is attached, so opening the screen does
        // not post or save the switch value.
        binding.ctrl.isChecked = isOpen
        binding.ctrl.setOnCheckedChangeListener { _, isChecked ->
            BleWarnTask.open.postValue(isChecked)
            saveValueToSp(key = "ble_temp_open_warn", value = isChecked)
            if (isChecked) {
                binding.warnLayout.visibility = View.VISIBLE
            } else {
                // Only switching off cancels the task; switching on just posts the open flag and
                // shows the panel.
                BleWarnTask.cancelTask()
                binding.warnLayout.visibility = View.GONE
            }
        }
    }

    private fun initShowUi() {
        binding.status.text = getString(R.string.not_connect)
        binding.deviceId.text = getString(R.string.not_connect)
        binding.ver.text = getString(R.string.not_connect)
        binding.close.visibility = View.GONE
    }

    private fun getTempVerInfo(ble: BleTempDevice) {
        binding.close.visibility = View.VISIBLE
        binding.deviceId.text = ble.sn
        // The battery level is shown with a percent sign, so 85 becomes "85%".
        binding.status.text = "${ble.patchBatteryLevel}%"
        binding.ver.text = ble.pathVersion
    }

    private fun setBleProgress() {
        binding.tempSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Only the label changes while dragging; the stored threshold is taken on release.
                view.leftSeekBar.setIndicatorText("${result(view.leftSeekBar.progress, 1)}℃")
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                // The new threshold is sent together with the current interval, because the upload
                // always carries both settings.
                tempWarn = result(view.leftSeekBar.progress, 1)
                uploadTempWarningValue(intervalTime, tempWarn)
            }

        })
        binding.timeSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // The minute label drops the fraction, so a progress of 12.7 shows as "12分钟".
                binding.timeSeekBar.setIndicatorText("${view.leftSeekBar.progress.toInt()}分钟")
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                intervalTime = view.leftSeekBar.progress.toInt()
                uploadTempWarningValue(intervalTime, tempWarn)
            }

        })
    }

    private fun setDisconnectListener(ble: BleTempDevice) {
        binding.close.setOnClickListener {
            // The serial is posted on the "10014" channel before the screen closes; the close
            // button is visible only when a device was present.
            LiveEventBus.get("10014", String::class.java).post(ble.sn)
            finish()
        }
    }

    private fun getTempWarningValue() {
        vm.getUserTempWarn {
            // If the view model holds no value after the call, the bars and fields keep their
            // defaults.
            vm.tempWarn.value?.let {
                if (it.temp == 0f) {
                    binding.tempSeekBar.setProgress(0f)
                } else {
                    binding.tempSeekBar.setProgress(it.temp)
                }
                // A stored interval of 0 is shown at 1, the bar's minimum.
                if (it.intervalTime == 0) {
                    binding.timeSeekBar.setProgress(1f)
                } else {
                    binding.timeSeekBar.setProgress(it.intervalTime.toFloat())
                }
                // Both fields take the values the bars show, so that moving one bar uploads the
                // other's current setting, clamped to its range, not the default.
                tempWarn = binding.tempSeekBar.leftSeekBar.progress
                intervalTime = binding.timeSeekBar.leftSeekBar.progress.toInt()
            }
        }
    }

    /**
     * The parameters shadow the fields, so the callback stores exactly the values that were
     * uploaded.
     */
    private fun uploadTempWarningValue(intervalTime: Int, temp: Float) {
        vm.updateUserTempWarn(intervalTime, temp) {
            BleWarnTask.tempWarn.postValue(temp)
            BleWarnTask.time.postValue(intervalTime)
            saveValueToSp(key = "high_temp", value = temp)
            saveValueToSp(key = "high_temp_interval_time", value = intervalTime)
            // The warning task is cancelled after the new threshold and interval are posted and
            // saved.
            BleWarnTask.cancelTask()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ble_temp_ver
    }
}

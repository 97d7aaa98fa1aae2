/*
 * Shows the connected ECG patch's serial, firmware version and battery level, lets the user
 * disconnect it, and edits the heart-rate, RR and interval alarm limits. init reads the alarm
 * switch from shared preferences and fills the device info through DeviceManager callbacks, or
 * shows not-connected text. It then sets the slider ranges and loads saved limits through
 * vm.getUserHeartWarn into five fields and the sliders. Releasing any slider writes its values
 * into those fields and uploads all five; when the update callback runs, each value is saved to
 * preferences and posted to EcgWarnTask.
 */
package com.telravex.yjjkhealth.mine.activity

import android.view.View
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.vivalnk.sdk.Callback
import com.vivalnk.sdk.model.Device
import com.vivalnk.sdk.model.PatchStatusInfo
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.getValueFromSp
import com.telravex.yjjkhealth.base.log
import com.telravex.yjjkhealth.base.saveValueToSp
import com.telravex.yjjkhealth.databinding.ActivityEcgVerBinding
import com.telravex.yjjkhealth.device.EcgWarnTask
import com.telravex.yjjkhealth.login.vm.UserViewModel
import com.telravex.yjjkhealth.mine.bean.DeviceBean
import com.telravex.yjjkhealth.util.DeviceManager

class ECGVerActivity : BaseActivity<ActivityEcgVerBinding>() {
    private val vm: UserViewModel by viewModels()
    /**
     * Starting limits used until getEcgWarningValue's callback replaces them. Every upload sends
     * all five current values, so a slider not yet touched contributes whatever these fields hold.
     */
    private var lowerHeart:Int= 20
    private var higherHeart:Int= 50
    private var intervalTime:Int= 1
    private var isOpen = false
    private var highRR:Int= 10
    private var lowerRR:Int= 0
    override fun getLayoutId() = R.layout.activity_ecg_ver

    override fun init() {
        ImmersionBar.with(this).apply {
            titleBar(binding.tc.toolbar)
            statusBarDarkFont(true)
            init()
        }
        binding.lifecycleOwner = this
        binding.tc.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Defaults to false when the key was never saved, so the alarm section starts hidden.
        isOpen = getValueFromSp("ecg_open_warn", false)
        if (isOpen){
            binding.warnLayout.visibility= View.VISIBLE
        }else{
            binding.warnLayout.visibility= View.GONE
        }

        binding.tc.title.text = getString(R.string.equipment_management)
        val ecgDevice = DeviceManager.currentEcgDevice.value
        val device = ecgDevice?.device
        // A null device shows not-connected text and hides the disconnect button; otherwise the
        // disconnect click is wired and version and battery are queried.
        when(device){
            null ->initShowUi()
            else -> {
                setDisconnectListener(device)
                getEcgVerInfo(device)
            }
        }

        // Ranges are set before getEcgWarningValue applies stored limits. Heart rate runs 20–180
        // and RR runs 2–60, both in steps of 1.
        binding.hrSeekBar.setRange(20f,180f,1f)
        binding.hrSeekBar.rightSeekBar.setThumbDrawableId(R.drawable.background_red_45dp)
        binding.rrSeekbar.setRange(2f,60f,1f)
        binding.rrSeekbar.rightSeekBar.setThumbDrawableId(R.drawable.background_red_45dp)
        // No step is given here, so progress may be fractional and is truncated with toInt on
        // release.
        binding.timeSeekBar.setRange(1f,30f)
        getEcgWarningValue()
        setBleProgress()
        // The stored state is assigned before the listener is attached, so restoring it does not
        // re-save the preference or post to EcgWarnTask.
        binding.ctrl.isChecked = isOpen
        binding.ctrl.setOnCheckedChangeListener { _, isChecked ->
            saveValueToSp("ecg_open_warn", isChecked)
            EcgWarnTask.open.postValue(isChecked)
            if (isChecked){
                binding.warnLayout.visibility= View.VISIBLE
            }else{
                // Turning the alarm off posts false and also cancels the task; turning it on only
                // posts true and shows the limits.
                EcgWarnTask.cancelTask()
                binding.warnLayout.visibility= View.GONE
            }
        }
    }

    private fun initShowUi() {
        binding.status.text = getString(R.string.not_connect)
        binding.deviceId.text = getString(R.string.not_connect)
        binding.ver.text = getString(R.string.not_connect)
        binding.close.visibility = View.GONE
    }

    /**
     * Both queries are asynchronous and each callback writes only its own view, so version and
     * battery text may appear in either order.
     */
    private fun getEcgVerInfo(device: Device) {
        binding.close.visibility = View.VISIBLE
        binding.deviceId.text = device.sn
        DeviceManager.getEcgPathVersion(device,object :Callback{
            override fun onComplete(map: MutableMap<String, Any>?) {
               binding.ver.text = map?.get("fwVersion").toString()
                log("tst","心电贴得固件版本是：${map?.get("fwVersion").toString()}")
            }
        })
        DeviceManager.checkPathStatus(device, object:Callback{
            override fun onComplete(map: MutableMap<String, Any>?) {
                map?.let {
                    // Battery text comes from the PatchStatusInfo stored under the data key, e.g.
                    // percent 85 shows as 85%.
                    binding.status.text  = ((it["data"] as PatchStatusInfo).batteryInfo.percent.toString())+"%"
                }
            }
        })
    }

    /**
     * All three listeners share one pattern: onRangeChanged only relabels the thumbs while
     * dragging, and onStopTrackingTouch stores the values and uploads, so one drag produces one
     * upload.
     */
    private fun setBleProgress() {
        binding.hrSeekBar.setOnRangeChangedListener(object :OnRangeChangedListener{
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                view.leftSeekBar.setIndicatorText("< "+leftValue.toInt() + "bpm")
                view.rightSeekBar.setIndicatorText("> "+rightValue.toInt() + "bpm")
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                val left = view.leftSeekBar.progress
                val right = view.rightSeekBar.progress
                // Progress floats are truncated, e.g. 59.0 and 121.0 become 59 and 121, and are
                // sent with the other three fields unchanged.
                lowerHeart = left.toInt()
                higherHeart = right.toInt()
                uploadEcgWarningValue(intervalTime, higherHeart, lowerHeart, highRR, lowerRR)
            }

        })
        binding.rrSeekbar.setOnRangeChangedListener(object :OnRangeChangedListener{
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                view.leftSeekBar.setIndicatorText("< "+leftValue.toInt() + "bpm")
                view.rightSeekBar.setIndicatorText("> "+rightValue.toInt() + "bpm")
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                val left = view.leftSeekBar.progress
                val right = view.rightSeekBar.progress
                lowerRR = left.toInt()
                highRR = right.toInt()
                uploadEcgWarningValue(intervalTime, higherHeart, lowerHeart, highRR, lowerRR)
            }

        })
        binding.timeSeekBar.setOnRangeChangedListener(object :OnRangeChangedListener{
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Only the left thumb is read and labelled on this slider, with a minutes suffix.
                view.leftSeekBar.setIndicatorText(leftValue.toInt().toString()+"分钟")
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                val left = view.leftSeekBar.progress
                intervalTime = left.toInt()
                uploadEcgWarningValue(intervalTime, higherHeart, lowerHeart, highRR, lowerRR)
            }

        })
    }

    /**
     * The click disconnects the device, cancels the alarm task, replaces the shared current device
     * with a DeviceBean built from null, then closes the screen.
     */
    private fun setDisconnectListener(device: Device) {
        binding.close.setOnClickListener {
            DeviceManager.disConnectDevice(device)
            EcgWarnTask.cancelTask()

            DeviceManager.currentEcgDevice.value = DeviceBean(null)
            finish()
        }
    }

    private fun getEcgWarningValue() {
        // The callback reads the result from vm.heartWarn instead of a parameter; if that value is
        // null, the fields and sliders keep their current values.
        vm.getUserHeartWarn{
            val bean = vm.heartWarn.value
            bean?.let{
                lowerHeart = it.lowHeart
                higherHeart = it.highHeart
                highRR = it.highRR
                intervalTime = it.intervalTime
                // fall back to defaults when the stored RR limits are too low
                lowerRR = if (it.lowRR>=2) it.lowRR else 2
                // Worked example: stored lowRR 0 and highRR 8 become 2 and 20, while stored 5 and
                // 30 stay 5 and 30.
                highRR = if (it.highRR<10) 20 else  it.highRR
               binding.hrSeekBar.setProgress(lowerHeart.toFloat(),higherHeart.toFloat())
               binding.rrSeekbar.setProgress(lowerRR.toFloat(),highRR.toFloat())
                // A stored interval of 0 shows as 1 on the slider, but the field keeps 0 until
                // that slider is released.
                if (intervalTime == 0){
                    binding.timeSeekBar.setProgress(1f)
                }else{
                    binding.timeSeekBar.setProgress(intervalTime.toFloat())
                }

            }

        }
    }

    /**
     * The parameters shadow the fields of the same name. Preference writes and EcgWarnTask posts
     * run inside the callback given to vm.updateUserHeartWarn, not when the call is made.
     */
    private fun uploadEcgWarningValue(intervalTime: Int, higherHeart: Int, lowerHeart: Int, highRR: Int, lowerRR: Int) {
        vm.updateUserHeartWarn(intervalTime,higherHeart,lowerHeart,highRR,lowerRR){
            saveValueToSp("high_ecg_hr",higherHeart)
            EcgWarnTask.highHrWarn.postValue(higherHeart)

            saveValueToSp("low_ecg_hr",lowerHeart)
            EcgWarnTask.lowHrWarn.postValue(lowerHeart)

            saveValueToSp("high_ecg_rr",highRR)
            EcgWarnTask.highRRwran.postValue(highRR)

            saveValueToSp("low_ecg_rr",lowerRR)
            EcgWarnTask.lowRRwran.postValue(lowerRR)

            saveValueToSp("ecg_interval_time",intervalTime)
            EcgWarnTask.time.postValue(intervalTime)
            EcgWarnTask.cancelTask()
        }
    }
}

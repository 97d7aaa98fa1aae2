/*
 * Holds the temperature alert state as a singleton: init creates a looping alarm sound and loads
 * the switch, threshold and interval from saved preferences into LiveData; playMusic sounds the
 * alarm when the switch is on, and stopMusic or cancelTask silence it and record or clear the stop
 * time.
 */
package com.telravex.yjjkhealth.device

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.getValueFromSp

object BleWarnTask : DeviceTask{
    private lateinit var mediaPlayer: MediaPlayer //温度音乐
    val tempWarn = MutableLiveData<Float>(0f) //记录最高预警
    val time = MutableLiveData<Int>(1) //记录预警弹窗周期
    val open = MutableLiveData<Boolean>(false)//记录是否打开预警功能
    var lastStopTime = 0L
    fun init(context: Context) {
        try {
            mediaPlayer = MediaPlayer.create(context, R.raw.wran)
            mediaPlayer.isLooping = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // postValue applies the value on the main thread later, so open.value read right after
        // init may still hold the old value.
        open.postValue(
            context.getValueFromSp(
                key = "ble_temp_open_warn",
                default = false
            )
        )
        tempWarn.postValue(
            context.getValueFromSp(
                key = "high_temp",
                default = 0f
            )
        )

        time.postValue(
            context.getValueFromSp(
                key = "high_temp_interval_time",
                default = 1
            )
        )
    }

    /**
     * When enabled, the callback runs even if the player was never created.
     */
    fun playMusic(call: () -> Unit) {
        if (open.value == true) {
            if (::mediaPlayer.isInitialized) mediaPlayer.start()
            call()
        }
    }

    override fun stopMusic() {
        if (::mediaPlayer.isInitialized && mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            mediaPlayer.prepare()
        }
        lastStopTime = System.currentTimeMillis()
    }

    fun cancelTask() {
        stopMusic()
        lastStopTime = 0L
    }
}

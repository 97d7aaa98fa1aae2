/*
 * Singleton for ECG alerts: init creates a looping alarm sound and fills LiveData from saved
 * preferences with the switch, high and low heart rate limits, high and low RR limits and the
 * interval; playMusic plays the alarm and runs the caller's callback only while the switch is on,
 * and stopMusic silences it.
 */
package com.telravex.yjjkhealth.device

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.getValueFromSp

object EcgWarnTask : DeviceTask{
    private lateinit var mediaPlayer: MediaPlayer
    val highHrWarn = MutableLiveData<Int>(0)
    val lowHrWarn = MutableLiveData<Int>(0)
    val highRRwran = MutableLiveData<Int>(0)
    val lowRRwran = MutableLiveData<Int>(0)
    val time = MutableLiveData<Int>(1)
    val open = MutableLiveData<Boolean>(false)
    var lastStopTime = 0L
    fun init(context: Context) {
        try {
            // If creating the player throws, the error is printed and the preference values are
            // still loaded; later calls check isInitialized before touching the player.
            mediaPlayer = MediaPlayer.create(context, R.raw.wran)
            mediaPlayer.isLooping = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        open.postValue(context.getValueFromSp(key = "ecg_open_warn", default = false))
        highHrWarn.postValue(context.getValueFromSp(key = "high_ecg_hr", default = 0))
        lowHrWarn.postValue(context.getValueFromSp(key = "low_ecg_hr", default = 0))
        highRRwran.postValue(context.getValueFromSp(key = "high_ecg_rr", default = 0))
        lowRRwran.postValue(context.getValueFromSp(key = "low_ecg_rr", default = 0))
        time.postValue(context.getValueFromSp(key = "ecg_interval_time", default = 1))
    }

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

    /**
     * Runs stopMusic first, then overwrites the timestamp it just set, leaving lastStopTime at 0.
     */
    fun cancelTask() {
        stopMusic()
        lastStopTime = 0L
    }
}

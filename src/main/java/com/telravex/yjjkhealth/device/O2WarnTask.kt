/*
 * Manages the blood oxygen alert: init prepares a looping alarm sound and reads the threshold,
 * interval and switch from saved preferences; playMusic starts the alarm and calls back when
 * isOpen is true, and stopMusic stops it and stamps lastStopTime.
 */
package com.telravex.yjjkhealth.device

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.getValueFromSp

object O2WarnTask : DeviceTask{
    private lateinit var mediaPlayer: MediaPlayer
    val o2Warn = MutableLiveData<Int>(0)
    val time = MutableLiveData<Int>(1)
    val isOpen = MutableLiveData<Boolean>(false)
    var lastStopTime = 0L
    fun init(context: Context) {
        try {
            mediaPlayer = MediaPlayer.create(context, R.raw.wran)
            mediaPlayer.isLooping = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        o2Warn.postValue(context.getValueFromSp(key = "high_blood_o2", default = 0))
        // The stored default here is 0, so without a saved value the posted interval replaces the
        // field's initial 1 with 0.
        time.postValue(context.getValueFromSp(key = "blood_o2_interval_time", default = 0))
        isOpen.postValue(context.getValueFromSp(key = "o2_open_warn", default = false))
    }

    fun playMusic(call: () -> Unit) {
        if (isOpen.value == true) {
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
     * Stamps then resets lastStopTime, leaving it 0.
     */
    fun cancelTask() {
        stopMusic()
        lastStopTime = 0L
    }
}

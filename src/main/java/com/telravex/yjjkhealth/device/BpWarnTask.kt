/*
 * Keeps blood pressure alert state in one shared object: init builds a looping alarm player and
 * loads the on/off switch plus high and low systolic and diastolic limits from saved preferences;
 * playMusic and stopMusic then start and stop that alarm, with lastStopTime recording when it was
 * last silenced.
 */
package com.telravex.yjjkhealth.device

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.getValueFromSp

object BpWarnTask : DeviceTask {
    private lateinit var mediaPlayer: MediaPlayer
    val highSys = MutableLiveData<Int>(0)
    val lowSys = MutableLiveData<Int>(0)
    val highDia = MutableLiveData<Int>(0)
    val lowDia = MutableLiveData<Int>(0)
    val time = MutableLiveData<Int>(1)
    var lastStopTime = 0L
    val open = MutableLiveData<Boolean>(false)
    fun init(context: Context) {
        try {
            mediaPlayer = MediaPlayer.create(context, R.raw.wran)
            mediaPlayer.isLooping = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        open.postValue(context.getValueFromSp(key = "bp_open_warn", default = false))
        highSys.postValue(context.getValueFromSp(key = "high_sys", default = 0))
        lowSys.postValue(context.getValueFromSp(key = "low_sys", default = 0))
        highDia.postValue(context.getValueFromSp(key = "high_dbp", default = 0))
        lowDia.postValue(context.getValueFromSp(key = "low_dbp", default = 0))
    }

    /**
     * Unlike the other warn tasks here, the callback is skipped entirely when the player was never
     * created, as well as when alerts are off.
     */
    fun playMusic(call: () -> Unit) {
        if (::mediaPlayer.isInitialized) {
            if (open.value == true) {
                mediaPlayer.start()
                call()
            }
        }
    }

    override fun stopMusic() {
        if (::mediaPlayer.isInitialized && mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            // Re-prepares after stop so the next start can play.
            mediaPlayer.prepare()
        }
        lastStopTime = System.currentTimeMillis()
    }

    fun cancelTask() {
        stopMusic()
        lastStopTime = 0L
    }
}

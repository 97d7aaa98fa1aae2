/*
 * Takes the temperature warn task through one cycle. init loads thresholds saved in shared
 * preferences, playMusic runs its callback, stopMusic records a stop time and cancelTask clears
 * it.
 */
package com.telravex.yjjkhealth.device

import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.saveValueToSp
import com.telravex.yjjkhealth.AppTestKit.app
import com.telravex.yjjkhealth.util.DevicePhone.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class WarnTaskTest {
    @Test
    fun storedThresholdsArmTheAlarmAndStoppingStartsTheQuietWindow() {
        // Robolectric's media player needs media info for a data source before it can prepare it;
        // this gives the raw alarm sound a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.wran}"), ShadowMediaPlayer.MediaInfo(3000, 0))
        app.saveValueToSp(key = "high_temp", value = 38.5f)
        app.saveValueToSp(key = "ble_temp_open_warn", value = true)
        // The values are saved first so that init finds them; the threshold 38.5 is then read back
        // through tempWarn.
        BleWarnTask.init(app)
        idle()
        assertEquals(38.5f, BleWarnTask.tempWarn.value)
        var warned = false
        BleWarnTask.playMusic { warned = true }
        assertTrue(warned)
        BleWarnTask.stopMusic()
        // A positive stop time marks the start of the quiet window, and cancelTask returns it to
        // 0.
        assertTrue(BleWarnTask.lastStopTime > 0)
        BleWarnTask.cancelTask()
        assertEquals(0L, BleWarnTask.lastStopTime)
    }
}

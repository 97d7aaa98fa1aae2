/*
 * Feeds scanned codes to the QR scan screen through ScanKitFeed while a temperature patch is set
 * as the connected device, and reads each resulting dialog. A plain "hello" gets the serial-error
 * message. A code ending in the connected device's serial gets the already-connected message. A
 * code ending in a different serial gets the success message with that serial, and confirming it
 * returns the serial as the screen's result. Frames are paused, so work runs only as the test
 * moves the main looper.
 */
package com.telravex.yjjkhealth.scan

import android.os.Looper
import android.widget.TextView
import com.huawei.hms.hmsscankit.ScanKitFeed
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.home.bean.BleTempDevice
import com.telravex.yjjkhealth.util.BleManager
import com.telravex.yjjkhealth.util.DevicePhone.idle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QRBarScanActivityTest {
    /**
     * Reads the content text of the newest dialog. The !! fails the test if that dialog has no
     * content view.
     */
    private fun shown() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.content)!!.text.toString()

    @Test
    fun scannedPatchCodeIsCheckedAndReturned() {
        ShadowChoreographer.setPaused(true)
        // This serial is the one the second scanned code ends with.
        BleManager.currentDevice.value = BleTempDevice("B45.12345678", "1.0", 80)
        val a = Robolectric.buildActivity(QRBarScanActivity::class.java).setup().get()
        ScanKitFeed.feedCode("hello")
        idle()
        assertEquals(a.getString(R.string.get_device_sn_error, "hello"), shown())
        // Two seconds pass on the main looper between scans, so each check follows the delayed
        // work of the scan before it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        ScanKitFeed.feedCode("123/B45.12345678")
        idle()
        assertEquals(a.getString(R.string.current_device_has_connected, "123/B45.12345678"), shown())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        ScanKitFeed.feedCode("123/C45.87654321")
        idle()
        assertEquals(a.getString(R.string.scan_corrent_result, "C45.87654321"), shown())
        // Confirming the dialog sets the result code and returns the serial that follows the
        // slash.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.sure)!!.performClick()
        assertEquals(QRBarScanActivity.SCAN_RESULT_CODE, shadowOf(a).resultCode)
        assertEquals("C45.87654321", shadowOf(a).resultIntent.getStringExtra(QRBarScanActivity.SCAN_RESULT))
    }
}

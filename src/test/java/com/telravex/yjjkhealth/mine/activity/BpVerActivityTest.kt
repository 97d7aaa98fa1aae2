/*
 * Checks the blood pressure settings screen twice: once with no device attached and once with a
 * device whose info read fails. Setup logs in and sets currentBPDevice to an empty DeviceBean, so
 * the screen starts in its not-connected state unless a test replaces the device. Limits seeded on
 * the server must appear on the two range bars. Dragging one thumb must update the matching
 * BpWarnTask value and upload all four limits.
 */
package com.telravex.yjjkhealth.mine.activity

import android.view.View
import com.telravex.yjjkhealth.AppTestKit.login
import com.telravex.yjjkhealth.AppTestKit.startServer
import com.telravex.yjjkhealth.AppTestKit.waitFor
import com.telravex.yjjkhealth.MineMallKit.api
import com.telravex.yjjkhealth.MineMallKit.drag
import com.telravex.yjjkhealth.device.BpWarnTask
import com.telravex.yjjkhealth.mine.bean.DeviceBean
import com.telravex.yjjkhealth.mine.bean.UserBpWarn
import com.telravex.yjjkhealth.util.DeviceManager
import com.telravex.yjjkhealth.util.DevicePhone.idle
import com.vivalnk.sdk.model.Device
import com.vivalnk.sdk.model.DeviceModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class BpVerActivityTest {
    @Before
    fun setUp() {
        startServer()
        login("13800000004")
        DeviceManager.currentBPDevice.value = DeviceBean(null)
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun limitsComeFromTheServerAndEachDraggedLimitIsSavedToItsOwnField() {
        api { uploadUserBloodPressWarn(95, 65, 150, 95) }
        val activity = Robolectric.buildActivity(BpVerActivity::class.java).setup().get()
        val b = activity.binding
        assertEquals("未连接", b.deviceId.text.toString())
        assertEquals(View.GONE, b.close.visibility)
        // The test waits for the fetched limits to reach the bars before any drag, otherwise the
        // drag would start from the bars' own defaults.
        waitFor { b.sysSeekBar.leftSeekBar.progress == 95f && b.dbpSeekBar.rightSeekBar.progress == 95f }
        assertEquals(150f, b.sysSeekBar.rightSeekBar.progress)

        // Turning the switch on shows the warning controls, and the last assertion expects it to
        // open BpWarnTask as well.
        b.ctrl.isChecked = true
        assertEquals(View.VISIBLE, b.warnLayout.visibility)
        b.dbpSeekBar.drag(30f, 120f, 65f, 70f)
        waitFor { BpWarnTask.lowDia.value == 70 }
        // After only the diastolic lower thumb moves from 65 to 70, the four limits read 150, 95,
        // 95, 70. The other three thumbs are sent unchanged.
        assertEquals(listOf(150, 95, 95, 70), listOf(BpWarnTask.highSys.value, BpWarnTask.lowSys.value, BpWarnTask.highDia.value, BpWarnTask.lowDia.value))
        assertEquals(UserBpWarn(150, 95, 95, 70), api { getUserBloodPressWarn() })
        assertEquals(true, BpWarnTask.open.value)
    }

    @Test
    fun aFailedDeviceInfoReadReleasesTheScreen() {
        DeviceManager.currentBPDevice.value = DeviceBean(Device("B-9", "BP5S-9", "B-9", DeviceModel.BP5S))
        val activity = Robolectric.buildActivity(BpVerActivity::class.java).setup().get()
        // idle is called before the checks so the device info read has had its turn to fail.
        idle()
        assertEquals("BP5S-9", activity.binding.deviceId.text.toString())
        // The device label still shows the device name, and the loading view must be hidden after
        // the failure.
        assertFalse(activity.loadingView.isShow)
    }
}

/*
 * Each test connects one wearable through its feed stub and manager, then seeds the user's limits
 * on the stub server. It opens the matching settings screen and checks the shown device details
 * and the limits placed on the bars. It also checks the upload after a drag and the disconnect
 * behind the close button. DevicePhone.ready runs before the server starts and before the login,
 * and idle is called after device calls so their queued work has run before the asserts. In each
 * drag the third number matches the value the bar showed, the fourth matches the uploaded result,
 * and the upload carries the other limits as they were shown.
 */
package com.telravex.yjjkhealth.mine.activity

import androidx.lifecycle.ViewModelProvider
import com.sleepace.sdk.SleepaceFeed
import com.sleepace.sdk.domain.BleDevice
import com.telravex.yjjkhealth.AppTestKit.app
import com.telravex.yjjkhealth.AppTestKit.login
import com.telravex.yjjkhealth.AppTestKit.startServer
import com.telravex.yjjkhealth.AppTestKit.waitFor
import com.telravex.yjjkhealth.MineMallKit.api
import com.telravex.yjjkhealth.MineMallKit.drag
import com.telravex.yjjkhealth.device.BleWarnTask
import com.telravex.yjjkhealth.device.EcgWarnTask
import com.telravex.yjjkhealth.device.O2WarnTask
import com.telravex.yjjkhealth.login.vm.UserViewModel
import com.telravex.yjjkhealth.mine.bean.UserBloodO2Warn
import com.telravex.yjjkhealth.mine.bean.UserHeartWarn
import com.telravex.yjjkhealth.mine.bean.UserTempWarn
import com.telravex.yjjkhealth.util.BeltManager
import com.telravex.yjjkhealth.util.BleManager
import com.telravex.yjjkhealth.util.DeviceManager
import com.telravex.yjjkhealth.util.DevicePhone
import com.telravex.yjjkhealth.util.DevicePhone.events
import com.telravex.yjjkhealth.util.DevicePhone.idle
import com.telravex.yjjkhealth.util.O2RingDeviceManger
import com.vivalnk.model.TemperatureInfo
import com.vivalnk.sdk.VivalnkFeed
import com.vivalnk.sdk.model.Device
import io.mega.megablelib.MegaFeed
import io.mega.megablelib.model.MegaBleDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

// The device screens opened from the Mine tab's cards, each with its device connected through its manager.
@RunWith(RobolectricTestRunner::class)
class DeviceScreensTest {
    @Before
    fun setUp() {
        DevicePhone.ready()
        startServer()
        login("13800000005")
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun temperatureScreenShowsThePatchAndAMovedBarUploadsTheOtherBarsServerValue() {
        // Temperature updates are started and the patch is added to the reader before its reading
        // is fed. The screen later shows the reading's id, its 76 as a percentage, and its
        // version.
        BleManager.reader.startTemperatureUpdate()
        BleManager.reader.addPDList("T-5")
        VivalnkFeed.feedTemperature(TemperatureInfo("T-5", 36.9f, 76, "2.1"))
        idle()
        api { updateUserTemp(5, 38.5f) }
        // lost collects the payloads of event 10014 from this point on. After close it must hold
        // only the patch id.
        val lost = events("10014", String::class.java)
        val activity = Robolectric.buildActivity(BleTempVerActivity::class.java).setup().get()
        val b = activity.binding
        assertEquals(listOf("T-5", "76%", "2.1"), listOf(b.deviceId, b.status, b.ver).map { it.text.toString() })
        // The server's 38.5 and time 5 must reach the left thumbs before the drag starts.
        waitFor { b.tempSeekBar.leftSeekBar.progress == 38.5f && b.timeSeekBar.leftSeekBar.progress == 5f }

        b.ctrl.isChecked = true
        b.tempSeekBar.drag(30f, 42f, 38.5f, 40f)
        waitFor { BleWarnTask.tempWarn.value == 40f }
        // Moving the temperature from 38.5 to 40 uploads 40 with the server's time of 5 unchanged,
        // and BleWarnTask is opened with that same time.
        assertEquals(UserTempWarn(40f, 5), api { getUserTempWarn() })
        assertEquals(listOf(true, 5), listOf(BleWarnTask.open.value, BleWarnTask.time.value))

        b.close.performClick()
        idle()
        assertEquals(listOf("T-5"), lost)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun zeroServerLimitsGoBackAsTheClampedValuesTheBarsShow() {
        // A time of 0 and a temperature of 0 lie below the bars' ranges. The time bar shows 1, and
        // the later upload sends 30 for the temperature instead of 0.
        api { updateUserTemp(0, 0f) }
        val activity = Robolectric.buildActivity(BleTempVerActivity::class.java).setup().get()
        // Waiting for tempWarn makes sure the server values have reached the bars before the drag.
        waitFor { ViewModelProvider(activity)[UserViewModel::class.java].tempWarn.value != null }
        activity.binding.timeSeekBar.drag(1f, 30f, 1f, 10f)
        waitFor { BleWarnTask.time.value == 10 }
        assertEquals(UserTempWarn(30f, 10), api { getUserTempWarn() })
    }

    @Test
    fun ecgScreenRaisesLowRrLimitsAndUploadsAllFiveLimitsThenDisconnects() {
        // The firmware version and battery are carried in the device's extras map and must show as
        // 3.2 and 85%.
        val patch = Device("E-5", "ECG-5", "E-5").apply { extras["fwVersion"] = "3.2"; extras["battery"] = 85 }
        VivalnkFeed.feedDevice(patch)
        DeviceManager.connect(patch, 6, app)
        idle()
        // The server sends time 0, high heart rate 150, low heart rate 50, high RR 5 and low RR 1.
        // The RR bar shows them raised to 20 and 2. Those raised values, not the server's, are
        // uploaded along with the dragged heart rate.
        api { updateUserHeartWarn(0, 150, 50, 5, 1) }
        val activity = Robolectric.buildActivity(ECGVerActivity::class.java).setup().get()
        val b = activity.binding
        waitFor { b.ver.text.toString() == "3.2" && b.status.text.toString() == "85%" && b.rrSeekbar.rightSeekBar.progress == 20f }
        assertEquals(listOf(50f, 150f, 2f), listOf(b.hrSeekBar.leftSeekBar.progress, b.hrSeekBar.rightSeekBar.progress, b.rrSeekbar.leftSeekBar.progress))

        b.hrSeekBar.drag(20f, 180f, 150f, 160f)
        waitFor { EcgWarnTask.highHrWarn.value == 160 }
        assertEquals(UserHeartWarn(160, 50, 20, 2, 0), api { getUserHeartWarn() })
        assertEquals(listOf(50, 20, 2), listOf(EcgWarnTask.lowHrWarn.value, EcgWarnTask.highRRwran.value, EcgWarnTask.lowRRwran.value))

        b.close.performClick()
        idle()
        // Close leaves currentEcgDevice either empty or without a device.
        assertNull(DeviceManager.currentEcgDevice.value?.device)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun o2ScreenShowsTheRingAndSavesTheLimitAfterReReadingIt() {
        val ring = MegaBleDevice("O2Ring", "00:00:00:00:00:51", "R51", "1.4")
        // The ring is fed with 64 as its battery and knocked through DevicePhone before the screen
        // opens. The screen shows its id, that 64 and its version.
        MegaFeed.feedRing(ring, "tok-51", 64)
        DevicePhone.knockRing(ring)
        api { updateUserBloodO2Warn(12, 0) }
        val activity = Robolectric.buildActivity(O2VerActivity::class.java).setup().get()
        val b = activity.binding
        assertEquals(listOf("R51", "64", "1.4"), listOf(b.deviceId, b.status, b.ver).map { it.text.toString() })
        waitFor { b.timeSeekBar.leftSeekBar.progress == 12f }
        // The server's O2 limit of 0 shows as 70, the bar's lower end, while the time of 12 is
        // kept. Dragging from 70 to 90 then uploads 90 with 12.
        assertEquals(70f, b.o2SeekBar.leftSeekBar.progress)

        b.o2SeekBar.drag(70f, 100f, 70f, 90f)
        waitFor { O2WarnTask.o2Warn.value == 90 }
        assertEquals(UserBloodO2Warn(90, 12), api { getUserBloodO2Warn() })

        b.close.performClick()
        idle()
        // After close, O2RingDeviceManger no longer holds a current device.
        assertNull(O2RingDeviceManger.currentDevice.value)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun beltScreenShowsTheBeltAndDisconnectsIt() {
        SleepaceFeed.feedBelt("00:00:00:00:00:52")
        // The belt is fed to the Sleepace stub before connecting, and the screen shows its name
        // and a connected status.
        BeltManager.connectDevice(app, BleDevice().apply { address = "00:00:00:00:00:52"; deviceName = "Z400" }, 9, {}, {})
        idle()
        val activity = Robolectric.buildActivity(BeltVerActivity::class.java).setup().get()
        val b = activity.binding
        assertEquals(listOf("Z400", "已连接"), listOf(b.deviceId, b.status).map { it.text.toString() })

        b.close.performClick()
        // Unlike the other close checks, no idle runs here, so the belt's device must already be
        // cleared when the click returns.
        assertNull(BeltManager.currentDevice.value?.device)
        assertTrue(activity.isFinishing)
    }
}

/*
 * Checks the ECG patch, oximeter, blood-pressure cuff, temperature patch, sleep belt, O2 ring and
 * reader service against their SDK feeds. Each test resets the phone with DevicePhone.ready and
 * attaches event collectors with events before it acts. It then drives one manager and idles the
 * main looper so posted work runs before any assertion. Some checks read the manager's own
 * LiveData and others read what arrived on LiveEventBus.
 */
package com.telravex.yjjkhealth.util

import android.content.Intent
import com.telravex.yjjkhealth.base.getValueFromSp
import com.telravex.yjjkhealth.home.ser.IServiceConnection
import com.telravex.yjjkhealth.home.bean.BloodO2Data
import com.telravex.yjjkhealth.home.bean.O2RingDevice
import com.telravex.yjjkhealth.AppTestKit.app
import com.telravex.yjjkhealth.util.DevicePhone.events
import com.telravex.yjjkhealth.util.DevicePhone.idle
import com.sleepace.sdk.SleepaceFeed
import com.sleepace.sdk.core.heartbreath.domain.HistoryData
import com.sleepace.sdk.domain.BleDevice
import com.vivalnk.model.TemperatureInfo
import com.vivalnk.sdk.Callback
import com.vivalnk.sdk.VivalnkFeed
import com.vivalnk.sdk.device.bp5s.BP5SManager
import com.vivalnk.sdk.model.Device
import com.vivalnk.sdk.model.DeviceModel
import com.vivalnk.sdk.model.SampleData
import com.vivalnk.vdireaderimpl.VDIBleService
import io.mega.megablelib.MegaFeed
import io.mega.megablelib.model.MegaBleDevice
import io.mega.megablelib.model.bean.MegaV2LiveSpoLive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Fed readings reach each manager's LiveData and events, as the home screen consumes them.
@RunWith(RobolectricTestRunner::class)
class DeviceManagersTest {
    /**
     * Runs before every test, clearing readings fed by the test before and restoring permissions,
     * Bluetooth and location.
     */
    @Before
    fun setUp() = DevicePhone.ready()

    @Test
    fun ecgPatchStreamsOnlyWhileLeadsAreOn() {
        // The patch is registered with the feed before connect, so the manager can find it.
        val patch = Device("E-7", "ECG-7", "E-7").also { VivalnkFeed.feedDevice(it) }
        // Collectors are attached before connect, so no event posted while connecting is missed.
        val ready = events("10116", Device::class.java)
        val hr = events("10113", SampleData::class.java)
        DeviceManager.connect(patch, 6, app)
        idle()
        assertEquals(listOf(patch), ready)
        assertEquals(patch, DeviceManager.currentEcgDevice.value?.device)
        VivalnkFeed.feedEcg(patch, SampleData(hr = 72))
        // The leads go off after the first reading, so the 90 bpm reading that follows is dropped
        // and only 72 reaches the collector.
        VivalnkFeed.feedLead(patch, false)
        idle()
        VivalnkFeed.feedEcg(patch, SampleData(hr = 90))
        idle()
        assertEquals(listOf(72), hr.map { it.hr })
        // Disconnecting clears the current ECG device.
        DeviceManager.disConnectDevice(patch)
        idle()
        assertNull(DeviceManager.currentEcgDevice.value?.device)
    }

    @Test
    fun oximeterReadingAndBpResultNeedALinkAndTheLicence() {
        val o2 = Device("O-7", "Checkme", "O-7", DeviceModel.Checkme_O2).also { VivalnkFeed.feedDevice(it) }
        val bp = Device("B-7", "BP5S", "B-7", DeviceModel.BP5S).also { VivalnkFeed.feedDevice(it) }
        val spo2 = events("10115", BloodO2Data::class.java)
        DeviceManager.connect(o2, 6, app)
        DeviceManager.connect(bp, 6, app)
        idle()
        // The SpO2 value 97 shows up in the BloodO2Data map under "spo2".
        VivalnkFeed.feedO2(o2, 97, 66, 1.5f, 80)
        var result: Map<String, Any>? = null
        var error = 0
        // A fresh BP5SManager has not been initialised, so the first measure reports a non-zero
        // error code.
        DeviceManager.bP5SManager = BP5SManager(app)
        DeviceManager.startMeasure(bp, { result = it }, { code, _ -> error = code })
        idle()
        assertEquals(97, spo2.single().map["spo2"])
        assertTrue(error != 0)
        // Once it is initialised with a licence stream, a measure starts and a fed reading comes
        // back through the result callback.
        DeviceManager.bP5SManager.init(object : Callback {}, "licence".byteInputStream())
        DeviceManager.startMeasure(bp, { result = it }, { _, _ -> })
        idle()
        VivalnkFeed.feedBpResult(bp, 128, 82, 70)
        idle()
        assertEquals("ONLINE_RESULT_BP", result?.get("action"))
        assertEquals(bp, DeviceManager.currentBPDevice.value?.device)
    }

    @Test
    fun temperatureOfAPairedPatchReachesBleManager() {
        // Only paired patches report. The 36.9 reading before addPDList is dropped, and the 37.4
        // reading after it arrives, along with the patch version.
        val temps = events("10001", TemperatureInfo::class.java)
        BleManager.reader.startTemperatureUpdate()
        VivalnkFeed.feedTemperature(TemperatureInfo("T-8", 36.9f, 77, "2.1"))
        idle()
        assertTrue(temps.isEmpty())
        BleManager.reader.addPDList("T-8")
        VivalnkFeed.feedTemperature(TemperatureInfo("T-8", 37.4f, 76, "2.1"))
        idle()
        assertEquals(37.4f, temps.single().rawTemperature)
        assertEquals("2.1", BleManager.currentDevice.value?.pathVersion)
    }

    @Test
    fun beltConnectsSavesItselfAndReportsCollectionAndHistory() {
        SleepaceFeed.feedBelt("00:00:00:00:00:21")
        // Two history records start at 1000 and 5000.
        SleepaceFeed.feedHistory("00:00:00:00:00:21", HistoryData(HistoryData.Summary(1000)), HistoryData(HistoryData.Summary(5000)))
        val belt = BleDevice().apply { address = "00:00:00:00:00:21"; deviceName = "Z400" }
        var started = 0
        BeltManager.addBeltStartAndEndListener(app, BeltManager.DeviceStatusListener({ started++ }) {})
        BeltManager.connectDevice(app, belt, 9, {}, {})
        idle()
        // The connected belt is saved under "last_connect_belt", and the saved value contains its
        // name.
        assertTrue((app.getValueFromSp("last_connect_belt", "") as String).contains("Z400"))
        SleepaceFeed.feedCollection("00:00:00:00:00:21", true)
        var history: List<HistoryData>? = null
        // The window from 2000 to 6000 keeps only the record starting at 5000, because 1000 falls
        // outside it.
        BeltManager.getHistoryData(app, 2000, 6000, 1, { history = it }) {}
        idle()
        assertEquals(1, started)
        assertEquals(1, BeltManager.status.value)
        assertEquals(listOf(5000), history?.map { it.summary.startTime })
        var handedBack: BleDevice? = null
        // Disconnecting hands the belt back to the callback and clears the current device.
        BeltManager.disConnectBelt { handedBack = it }
        assertEquals(belt, handedBack)
        assertNull(BeltManager.currentDevice.value?.device)
    }

    @Test
    fun ringBindsByKnockStreamsAndTellsHandFromLinkLoss() {
        val ring = MegaBleDevice("O2Ring", "00:00:00:00:00:31", "R31", "1.0")
        // The ring is fed with token "tok-31" and a battery level of 64.
        MegaFeed.feedRing(ring, "tok-31", 64)
        val start = events("O2_RING_START", Boolean::class.java)
        val knock = events("O2_RING_KNOCK", Boolean::class.java)
        val token = events("O2RING_TOKEN_RECEIVED", String::class.java)
        val live = events("O2RING_LIVE_DATA", MegaV2LiveSpoLive::class.java)
        val lost = events("O2RING_DISCONNECT", Boolean::class.java)
        DevicePhone.knockRing(ring)
        // Knocking emits start, knock and token once each. A live reading of 98 then streams.
        MegaFeed.feedLiveSpo(ring.mac, MegaV2LiveSpoLive(0, 98, 61))
        idle()
        assertEquals(listOf(true), start)
        assertEquals(listOf(true), knock)
        assertEquals(listOf("tok-31"), token)
        assertEquals("R31", O2RingDeviceManger.currentDevice.value?.sn)
        assertEquals(64, O2RingDeviceManger.batteryPercent.value)
        assertEquals(98, live.single().spo)
        // Dropping the link emits false. After the ring reconnects, a deliberate disconnect emits
        // true and is marked as a hand disconnect.
        MegaFeed.dropRing(ring.mac)
        idle()
        MegaFeed.feedRing(ring, "tok-31", 64)
        O2RingDeviceManger.connect(O2RingDevice("O2Ring", ring.mac, "R31", -50))
        idle()
        O2RingDeviceManger.disconnect()
        idle()
        assertEquals(listOf(false, true), lost)
        assertTrue(O2RingDeviceManger.isHandDis())
        assertNull(O2RingDeviceManger.currentDevice.value)
    }

    @Test
    fun boundReaderServiceGoesForegroundWithTheAppNotification() {
        // Binding through IServiceConnection marks it connected. foreground() raises the
        // notification whose text is "Background running".
        val service = Robolectric.setupService(VDIBleService::class.java)
        val connection = IServiceConnection(app)
        connection.onServiceConnected(null, service.onBind(Intent()))
        connection.mService.foreground()
        assertTrue(connection.isConnect)
        assertEquals("Background running", shadowOf(service).lastForegroundNotification.extras.getString("android.text"))
    }
}

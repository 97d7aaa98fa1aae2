/*
 * Opens each device search screen and feeds it devices of its own kind and of another kind,
 * through the SDK feeds or the shadow Bluetooth adapter. Each list must keep one row per device of
 * its own kind, in arrival order, and tapping a row must pass the device on and close the screen.
 * Patch serials leave on key 10013, Vivalnk devices on 10112 and rings on O2RING_DEVICE_CONNECT,
 * while the belt screen connects straight into BeltManager. The last two tests check that scanning
 * depends on location permission and ends with the screen.
 */
package com.telravex.yjjkhealth.home.activity

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import com.google.gson.Gson
import com.telravex.yjjkhealth.base.saveValueToSp
import com.telravex.yjjkhealth.home.bean.O2RingDevice
import com.telravex.yjjkhealth.mine.bean.MemberBean
import com.telravex.yjjkhealth.util.BeltManager
import com.telravex.yjjkhealth.util.DeviceManager
import com.telravex.yjjkhealth.util.DevicePhone
import com.telravex.yjjkhealth.AppTestKit.app
import com.telravex.yjjkhealth.util.DevicePhone.events
import com.telravex.yjjkhealth.util.DevicePhone.idle
import com.telravex.yjjkhealth.util.DevicePhone.rows
import com.telravex.yjjkhealth.util.DevicePhone.tap
import com.sleepace.sdk.SleepaceFeed
import com.sleepace.sdk.domain.BleDevice
import com.vivalnk.model.DeviceInfo
import com.vivalnk.sdk.VivalnkFeed
import com.vivalnk.sdk.model.Device
import com.vivalnk.sdk.model.DeviceModel
import io.mega.megablelib.MegaFeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// Each search screen with two devices of its kind and one of another kind in range.
@RunWith(RobolectricTestRunner::class)
class SearchScreensTest {
    @Before
    fun setUp() = DevicePhone.ready()

    /**
     * Builds the activity through setup, so it is created, started and resumed before any device
     * is fed in.
     */
    private fun <T : Activity> open(cls: Class<T>) = Robolectric.buildActivity(cls).setup().get()

    /**
     * Gives a remote device at the given MAC whose shadow reports the given name.
     */
    private fun remote(name: String, mac: String) =
        BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac).also { shadowOf(it).setName(name) }

    @Test
    fun temperaturePatchSearchListsPatchesAndHandsOnTheTappedOne() {
        val a = open(BleSearchActivity::class.java)
        VivalnkFeed.feedPatch(DeviceInfo("T-1"))
        VivalnkFeed.feedPatch(DeviceInfo("T-2"))
        // The second T-1 is dropped and the ECG device is not a patch, so only two rows remain.
        VivalnkFeed.feedPatch(DeviceInfo("T-1"))
        VivalnkFeed.feedDevice(Device("E-0", "ECG", "E-0"))
        assertEquals(listOf("T-1", "T-2"), rows(a).map { (it as DeviceInfo).sn })
        val picked = events("10013", String::class.java)
        tap(a, 1)
        assertEquals(listOf("T-2"), picked)
        assertTrue(a.isFinishing)
    }

    @Test
    fun vivalnkSearchesListOnlyTheirModel() {
        for ((cls, model) in listOf(EcgSearchActivity::class.java to DeviceModel.ECG, O2SearchActivity::class.java to DeviceModel.Checkme_O2, BPSearchActivity::class.java to DeviceModel.BP5S)) {
            // The extra device gets a model other than the screen's own: BP5S for the ECG screen
            // and ECG for the others.
            val other = if (model == DeviceModel.ECG) DeviceModel.BP5S else DeviceModel.ECG
            VivalnkFeed.clear()
            val a = open(cls)
            listOf("$model-1" to model, "$model-2" to model, "$model-x" to other).forEach { (id, m) -> VivalnkFeed.feedDevice(Device(id, id, id, m)) }
            assertEquals(listOf("$model-1", "$model-2"), rows(a).map { (it as Device).id })
            val picked = events("10112", Device::class.java)
            tap(a, 0)
            assertEquals("$model-1", picked.single().id)
            assertTrue(a.isFinishing)
        }
    }

    @Test
    fun ringSearchListsRingsOnceAndHandsOnTheTappedOne() {
        val a = open(O2FingerRingSearchActivity::class.java)
        val scan = shadowOf(BluetoothAdapter.getDefaultAdapter()).leScanCallbacks.single()
        scan.onLeScan(remote("O2Ring", "00:00:00:00:00:01"), -60, MegaFeed.advert("O2Ring", "R1"))
        scan.onLeScan(remote("O2Ring", "00:00:00:00:00:02"), -60, MegaFeed.advert("O2Ring", "R2"))
        // MAC 01 seen again with a stronger signal adds no row, and the advertisement named Belt
        // is not taken as a ring.
        scan.onLeScan(remote("O2Ring", "00:00:00:00:00:01"), -50, MegaFeed.advert("O2Ring", "R1"))
        scan.onLeScan(remote("Belt", "00:00:00:00:00:03"), -60, MegaFeed.advert("Belt", "B3"))
        assertEquals(listOf("R1", "R2"), rows(a).map { (it as O2RingDevice).sn })
        val picked = events("O2RING_DEVICE_CONNECT", O2RingDevice::class.java)
        tap(a, 1)
        // Row 1 is ring R2, so the posted device carries MAC 02.
        assertEquals("00:00:00:00:00:02", picked.single().address)
        assertTrue(a.isFinishing)
    }

    @Test
    fun beltSearchListsBeltsOnceAndConnectsTheTappedOne() {
        // MAC 12 is given to the Sleepace feed before the screen opens, so it is the belt that the
        // later tap on row 1 connects.
        SleepaceFeed.feedBelt("00:00:00:00:00:12")
        val a = open(SleepBeltSearchActivity::class.java)
        val scanner = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
        // The scan callback may be registered later, so this polls up to 200 times, 10 ms apart,
        // until one exists.
        repeat(200) { if (shadowOf(scanner).scanCallbacks.isEmpty()) Thread.sleep(10).also { DevicePhone.idle() } }
        val name = "Z400".toByteArray()
        // Builds one advertising structure: a length byte that counts the type byte and the
        // payload, type 0xFF for manufacturer-specific data, and the name bytes as the payload.
        val record = ScanRecord.parseFromBytes(byteArrayOf((name.size + 1).toByte(), 0xFF.toByte()) + name)
        for (mac in listOf("00:00:00:00:00:11", "00:00:00:00:00:12", "00:00:00:00:00:11")) {
            shadowOf(scanner).scanCallbacks.single().onScanResult(1, ScanResult(remote("SLEEPACE", mac), record, -60, 0))
        }
        assertEquals(listOf("00:00:00:00:00:11", "00:00:00:00:00:12"), rows(a).map { (it as BleDevice).address })
        // The row's name comes from that record's payload, not from the remote device's name.
        assertEquals("Z400", (rows(a)[0] as BleDevice).deviceName)
        tap(a, 1)
        // With no stored current_user, the tap only shows the toast and no loading view.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertFalse(a.loadingView.isShow)
        // Storing a member as current_user lets the same tap connect belt 12 and close the screen.
        app.saveValueToSp(key = "current_user", value = Gson().toJson(MemberBean(7, "Li", 0, 0)))
        tap(a, 1)
        assertEquals("00:00:00:00:00:12", BeltManager.currentDevice.value?.device?.address)
        assertTrue(a.isFinishing)
    }

    @Test
    fun ecgSearchScansOnlyWithThePermissionsAndStopsTheScanItStartedAgain() {
        // The collector on key 20001 is made first, so it catches every device the ECG scan
        // reports.
        val found = events("20001", Device::class.java)
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        open(EcgSearchActivity::class.java)
        VivalnkFeed.feedDevice(Device("E-7", "ECG-7", "E-7"))
        idle()
        // With fine location denied, nothing is reported.
        assertEquals(emptyList<Device>(), found)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val c = Robolectric.buildActivity(EcgSearchActivity::class.java).setup()
        // The scan is stopped by hand; pausing and resuming must start it again, so E-8 is
        // reported.
        DeviceManager.stopScan()
        idle()
        c.pause().resume()
        VivalnkFeed.feedDevice(Device("E-8", "ECG-8", "E-8"))
        idle()
        assertEquals("E-8", found.last().id)
        // The back press stops the scan that the screen started, so E-9 never reaches the
        // collector.
        c.get().onBackPressed()
        idle()
        VivalnkFeed.feedDevice(Device("E-9", "ECG-9", "E-9"))
        idle()
        assertEquals("E-8", found.last().id)
    }

    @Test
    fun ringSearchStopsItsRadarWhenClosed() {
        val c = Robolectric.buildActivity(O2FingerRingSearchActivity::class.java).setup()
        val radar = c.get().binding.view1
        c.pause().stop().destroy()
        idle()
        // The angle is read after the screen is destroyed; later idle passes must not turn the
        // radar view.
        val angle = radar.rotation
        repeat(3) { idle() }
        assertEquals(angle, radar.rotation)
    }
}

/*
 * Drives the Home tab of MainActivity against StubServer, with one logged-in account that holds
 * two members. Readings come in through the device SDK feed objects, and the tests check what the
 * tab shows, uploads and warns about. setUp creates the members and a temperature threshold on the
 * server before MainActivity is built, then waits until Home shows the first member and the warn
 * task holds the threshold. Uploads are checked through the server's history queries for today, so
 * tests call settle() and waitFor before reading history. Picked devices reach Home as
 * LiveEventBus posts on the same keys the search screens post on.
 */
package com.telravex.yjjkhealth.home

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sleepace.sdk.SleepaceFeed
import com.sleepace.sdk.core.heartbreath.domain.HistoryData
import com.sleepace.sdk.domain.BleDevice
import com.telravex.yjjkhealth.AppTestKit.app
import com.telravex.yjjkhealth.AppTestKit.login
import com.telravex.yjjkhealth.AppTestKit.startServer
import com.telravex.yjjkhealth.AppTestKit.waitFor
import com.telravex.yjjkhealth.MainActivity
import com.telravex.yjjkhealth.MineMallKit.api
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.getValueFromSp
import com.telravex.yjjkhealth.base.saveValueToSp
import com.telravex.yjjkhealth.databinding.DialogSwitchUserTipsBinding
import com.telravex.yjjkhealth.device.BleWarnTask
import com.telravex.yjjkhealth.device.BpWarnTask
import com.telravex.yjjkhealth.home.activity.EcgSearchActivity
import com.telravex.yjjkhealth.home.bean.O2RingDevice
import com.telravex.yjjkhealth.home.sleep.SleepActivity
import com.telravex.yjjkhealth.mall.MallFragment
import com.telravex.yjjkhealth.mine.activity.NewMemberActivity
import com.telravex.yjjkhealth.mine.bean.DeviceBean
import com.telravex.yjjkhealth.util.BeltManager
import com.telravex.yjjkhealth.util.DeviceManager
import com.telravex.yjjkhealth.util.DevicePhone
import com.telravex.yjjkhealth.util.O2RingDeviceManger
import com.telravex.yjjkhealth.util.DevicePhone.idle
import com.telravex.yjjkhealth.util.DevicePhone.laidOut
import com.google.gson.Gson
import com.vivalnk.model.TemperatureInfo
import com.vivalnk.sdk.Callback
import com.vivalnk.sdk.VivalnkFeed
import com.vivalnk.sdk.model.Device
import com.vivalnk.sdk.model.DeviceModel
import com.vivalnk.sdk.model.SampleData
import io.mega.megablelib.MegaFeed
import io.mega.megablelib.model.MegaBleDevice
import io.mega.megablelib.model.bean.MegaV2LiveSpoLive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.text.SimpleDateFormat
import java.util.Date

// The Home tab inside MainActivity, with readings fed to the device stand-ins and the replacement server running.
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment
    /**
     * These are the ids of the two members in the order getSubAccount returns them, and setUp
     * fills them in.
     */
    private var self = 0
    private var other = 0
    /**
     * Uses the same yyyy-MM-dd form that the history queries take, so each query asks for readings
     * of the current day.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd").format(Date())

    @Before
    fun setUp() {
        DevicePhone.ready()
        // The order matters: server, then login, then members and threshold, and only then the
        // activity, which reads them as it starts.
        startServer()
        login("13900000001")
        api { addSubAccount("张三", 0, "1960-01-02", 0) }
        api { addSubAccount("李四", 1, "1962-03-04", 2) }
        // Sets the threshold to 37.5 on the server; setUp waits until the warn task has it, and
        // the scanned-patch test relies on 38.0 being above it.
        api { updateUserTemp(1, 37.5f) }
        // The first member added becomes self and the second becomes other.
        api { getSubAccount() }!!.let { self = it[0].id; other = it[1].id }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        home = main.supportFragmentManager.findFragmentByTag(HomeFragment.TAG) as HomeFragment
        // Home loads asynchronously, so the test waits for the first member's name instead of
        // asserting at once.
        waitFor { home.fmBinding.userName.text.toString() == "张三" }
        waitFor { BleWarnTask.tempWarn.value == 37.5f }
    }

    @After
    fun tearDown() {
        // Skipped when the activity is already destroyed, so an ended activity is not destroyed
        // twice; the server is stopped either way.
        if (!main.isDestroyed) controller.pause().stop().destroy()
        StubServer.stop()
    }

    // Lets the app's upload reach the server before the test polls it.
    private fun settle() {
        idle()
        Thread.sleep(300)
        idle()
    }

    @Test
    fun tabsShowTheirPagesAndTwoBacksExit() {
        // Choosing the mall item makes MallFragment visible; Home stays attached but hidden.
        main.binding.bottomNavi.selectedItemId = R.id.item_mall
        idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag(MallFragment.TAG)!!.isVisible)
        assertFalse(home.isVisible)
        // The first back press leaves MainActivity running; only the second one finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(main.isFinishing)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(main.isFinishing)
    }

    @Test
    fun guideShowsOnceAndThePatchReaderSleepsWhileHomeIsStopped() {
        // The first launch adds a guide view next to the layout in the content frame, which gives
        // 2 children; a second launch has only 1, so the guide appears once.
        assertEquals(2, main.findViewById<ViewGroup>(android.R.id.content)!!.childCount)
        val again = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(1, again.get().findViewById<ViewGroup>(android.R.id.content)!!.childCount)
        again.pause().stop().destroy()
        // The temperature search screen posts a tapped patch's serial on key 10013, and the same
        // post here selects patch T-2 for Home.
        LiveEventBus.get("10013", String::class.java).post("T-2")
        idle()
        // While Home is stopped, the 36.6 reading must be neither shown nor uploaded, so today's
        // history stays empty.
        controller.pause().stop()
        VivalnkFeed.feedTemperature(TemperatureInfo("T-2", 36.6f, 70, "2.1"))
        settle()
        assertTrue(api { getTemperatureHistory(self, today) }!!.isEmpty())
        // After the restart, the next reading, 36.8, reaches the temperature field.
        controller.start().resume()
        VivalnkFeed.feedTemperature(TemperatureInfo("T-2", 36.8f, 70, "2.1"))
        settle()
        assertEquals("36.8", home.fmBinding.temperatureData.text)
    }

    @Test
    fun switchingMemberAsksFirstThenMakesItCurrent() {
        // Tapping the avatar opens topSwitchDialog with the member list; row 1 is the second
        // member.
        home.fmBinding.userImg.performClick()
        idle()
        val rv = laidOut(home.topSwitchDialog!!.findViewById(R.id.memberRv))
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // A row tap only asks; the current member stays self until the confirm dialog, found under
        // fragment tag "0", is accepted.
        assertEquals(self, home.cUser.id)
        val confirm = main.supportFragmentManager.findFragmentByTag("0") as DialogFragment
        DataBindingUtil.getBinding<DialogSwitchUserTipsBinding>(confirm.requireView())!!.yes.performClick()
        idle()
        assertEquals(other, home.cUser.id)
        assertEquals("李四", home.fmBinding.userName.text)
        // The switch is saved as JSON under current_user, so the new member's name appears in the
        // stored string.
        assertTrue((app.getValueFromSp("current_user", "") as String).contains("李四"))
        home.topSwitchDialog!!.findViewById<View>(R.id.addNewMember).performClick()
        // The add-member entry in the same dialog opens NewMemberActivity.
        assertEquals(NewMemberActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun scannedPatchShowsUploadsAndWarnsUntilTheAlarmIsStopped() {
        // Warnings are switched on here; the 37.5 threshold comes from setUp.
        BleWarnTask.open.value = true
        LiveEventBus.get("10013", String::class.java).post("T-1")
        idle()
        // 38.0 is above 37.5, so it is shown, uploaded as today's first temperature and opens
        // tempDialog.
        VivalnkFeed.feedTemperature(TemperatureInfo("T-1", 38.0f, 77, "2.1"))
        settle()
        waitFor { api { getTemperatureHistory(self, today) }!!.isNotEmpty() }
        assertEquals("38.0", home.fmBinding.temperatureData.text)
        assertTrue(home.tempDialog.isShow)
        // Confirming the dialog stops the alarm, which sets lastStopTime and starts the quiet
        // window.
        home.tempDialog.findViewById<View>(R.id.sure).performClick()
        idle()
        assertFalse(home.tempDialog.isShow)
        assertTrue(BleWarnTask.lastStopTime > 0)
        // 38.2 is still above the threshold but falls inside the quiet window: it is shown and
        // uploaded, making two records, yet the dialog stays closed.
        VivalnkFeed.feedTemperature(TemperatureInfo("T-1", 38.2f, 77, "2.1"))
        settle()
        waitFor { api { getTemperatureHistory(self, today) }!!.size == 2 }
        assertEquals("38.2", home.fmBinding.temperatureData.text)
        assertFalse(home.tempDialog.isShow)
        // Posting off on key 10005 resets the temperature field to --- and shows the expected
        // toast.
        LiveEventBus.get("10005", String::class.java).post("off")
        idle()
        assertEquals("---", home.fmBinding.temperatureData.text)
        assertEquals("手机定位已被关闭", ShadowToast.getTextOfLatestToast())
        // Posting the patch serial on key 10014 leaves the field at ---.
        LiveEventBus.get("10014", String::class.java).post("T-1")
        idle()
        assertEquals("---", home.fmBinding.temperatureData.text)
    }

    @Test
    fun pickedEcgPatchAndOximeterShowAndUploadTheirReadings() {
        // The devices are fed in before they are picked on key 10112, the key that the Vivalnk
        // search screens post a tapped device on.
        val ecg = Device("E-1", "ECG-1", "E-1").also { VivalnkFeed.feedDevice(it) }
        val o2 = Device("O-1", "Checkme", "O-1", DeviceModel.Checkme_O2).also { VivalnkFeed.feedDevice(it) }
        LiveEventBus.get("10112", Device::class.java).post(ecg)
        idle()
        // The hr value 75 goes to the heart-rate field and the rr value 16 goes to bmpData.
        VivalnkFeed.feedEcg(ecg, SampleData("E-1", "ECG-1", hr = 75, rr = 16, averageRR = 800f))
        settle()
        waitFor { api { getHeartHistory(self, today) }!!.isNotEmpty() }
        assertEquals("75", home.fmBinding.heartRateData.text)
        assertEquals("16", home.fmBinding.bmpData.text)
        LiveEventBus.get("10112", Device::class.java).post(o2)
        idle()
        // After the oximeter reading, the oxygen field shows 97 and the heart-rate field keeps the
        // ECG's 75.
        VivalnkFeed.feedO2(o2, 97, 66, 1.5f, 80)
        settle()
        waitFor { api { getBloodO2History(self, today) }!!.isNotEmpty() }
        assertEquals("97", home.fmBinding.bloodOxygenData.text)
        assertEquals("75", home.fmBinding.heartRateData.text)
        // Posting true on key 10004, the post the Bluetooth-off test expects, resets the oxygen
        // field to ---.
        LiveEventBus.get("10004", Boolean::class.java).post(true)
        idle()
        assertEquals("---", home.fmBinding.bloodOxygenData.text)
    }

    @Test
    fun bpTapMeasuresOnceShowsSavesAndUploads() {
        // The BP5S manager gets a callback and a licence stream before the cuff is picked.
        DeviceManager.bP5SManager.init(object : Callback {}, "licence".byteInputStream())
        val bp = Device("B-1", "BP5S", "B-1", DeviceModel.BP5S).also { VivalnkFeed.feedDevice(it) }
        LiveEventBus.get("10112", Device::class.java).post(bp)
        idle()
        // Two taps before any result still give a single measurement: one uploaded record and no
        // extra dialog.
        home.fmBinding.bpStart.performClick()
        home.fmBinding.bpStart.performClick()
        idle()
        // The dialog count is taken after the taps, so any dialog opened by the 128/82 result
        // would show up as a difference.
        val dialogs = ShadowDialog.getShownDialogs().size
        VivalnkFeed.feedBpResult(bp, 128, 82, 70)
        settle()
        waitFor { api { getBloodPressHistory(self, today) }!!.isNotEmpty() }
        // The shown text is the sys_dia string formatted with 128 and 82, and the same text is
        // stored under last_bp_measure.
        val shown = app.getString(R.string.sys_dia, 128, 82)
        assertEquals(shown, home.fmBinding.bloodPressureData.text)
        assertEquals(shown, app.getValueFromSp("last_bp_measure", ""))
        assertEquals(1, api { getBloodPressHistory(self, today) }!!.size)
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)

        // A result inside the quiet window after a dismissed warning raises no alarm but is still uploaded.
        BpWarnTask.lastStopTime = System.currentTimeMillis()
        home.fmBinding.bpStart.performClick()
        idle()
        VivalnkFeed.feedBpResult(bp, 170, 100, 90)
        settle()
        waitFor { api { getBloodPressHistory(self, today) }!!.size == 2 }
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun lastLinkedPatchReconnectsWhenHomeStartsAgain() {
        val ecg = Device("E-3", "ECG-3", "E-3").also { VivalnkFeed.feedDevice(it) }
        // Connecting and then disconnecting makes the ECG the last linked device; the holder is
        // empty once MainActivity is destroyed.
        DeviceManager.connect(ecg, 6, app)
        idle()
        DeviceManager.disConnectDevice(ecg)
        controller.pause().stop().destroy()
        idle()
        assertEquals(null, DeviceManager.currentEcgDevice.value?.device)
        // A new MainActivity starting Home reconnects to that same device without a new pick.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        waitFor { DeviceManager.currentEcgDevice.value?.device == ecg }
    }

    @Test
    fun knockedRingStreamsAndUploads() {
        val ring = MegaBleDevice("O2Ring", "00:00:00:00:00:41", "R41", "1.0")
        // The ring and its token are given to the Mega feed before Home is told to connect through
        // O2RING_DEVICE_CONNECT, the key that the ring search screen posts on.
        MegaFeed.feedRing(ring, "tok-41", 70)
        LiveEventBus.get("O2RING_DEVICE_CONNECT", O2RingDevice::class.java).post(O2RingDevice("O2Ring", ring.mac, "R41", -50))
        idle()
        // The knock comes before the live sample; its 96 is then shown and uploaded, and the
        // ring's token ends up under O2RING_TOKEN.
        MegaFeed.knock(ring.mac)
        idle()
        MegaFeed.feedLiveSpo(ring.mac, MegaV2LiveSpoLive(0, 96, 64))
        settle()
        waitFor { api { getBloodO2History(self, today) }!!.isNotEmpty() }
        assertEquals("96", home.fmBinding.bloodOxygenData.text)
        assertEquals("tok-41", app.getValueFromSp("O2RING_TOKEN", ""))

        // Dropping the ring resets the oxygen field to no_data_text and leaves exactly one LE scan
        // callback, which the test drives by hand.
        MegaFeed.dropRing(ring.mac)
        idle()
        assertEquals(home.getString(R.string.no_data_text), home.fmBinding.bloodOxygenData.text)
        MegaFeed.feedRing(ring, "tok-41", 70)
        val rescan = shadowOf(BluetoothAdapter.getDefaultAdapter()).leScanCallbacks.single()
        val seen = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ring.mac).also { shadowOf(it).setName("O2Ring") }
        rescan.onLeScan(seen, -60, MegaFeed.advert("O2Ring", "R41"))
        // When the ring's serial shows up again in an advertisement, the ring reconnects and the
        // scan is stopped, so no callbacks remain.
        waitFor { O2RingDeviceManger.currentDevice.value?.sn == "R41" }
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter()).leScanCallbacks.isEmpty())
    }

    @Test
    fun lastBeltReconnectsOnTheHomeTabAndUploadsEveryReportedNight() {
        val mac = "00:00:00:00:00:51"
        val belt = BleDevice().apply { address = mac; deviceName = "Z400" }
        SleepaceFeed.feedBelt(mac)
        // Builds one night from a start time in seconds and an analysis flag, with a three-slot
        // detail array.
        val night = { start: Int, flag: Int -> HistoryData(HistoryData.Summary(start), HistoryData.Detail(IntArray(3)), HistoryData.Analysis(flag)) }
        val now = (System.currentTimeMillis() / 1000).toInt()
        // Three nights are reported; the expected upload count of 2 matches the two nights built
        // with flag 1.
        SleepaceFeed.feedHistory(mac, night(now - 7200, 1), night(now - 3600, 0), night(now - 600, 1))
        // The belt is saved under last_connect_belt before the Home tab is selected, and selecting
        // the tab is what leads to the reconnect.
        app.saveValueToSp("last_connect_belt", Gson().toJson(belt))
        main.binding.bottomNavi.selectedItemId = R.id.item_home
        settle()
        waitFor { api { getSleepHistory(self, today) }!!.size == 2 }
        assertEquals("Z400", BeltManager.currentDevice.value?.device?.deviceName)
        // Once collection is reported as on, the sleep status image opens SleepActivity, which
        // shows belt_sleeping.
        SleepaceFeed.feedCollection(mac, true)
        idle()
        home.fmBinding.sleepStatusImg.performClick()
        val sleep = shadowOf(main).nextStartedActivity
        assertEquals(SleepActivity::class.java.name, sleep.component!!.className)
        // SleepActivity is built from the started intent, so it gets the same extras that Home
        // sent.
        val screen = Robolectric.buildActivity(SleepActivity::class.java, sleep).setup().get()
        assertEquals(app.getString(R.string.belt_sleeping), screen.binding.status.text)
        assertTrue(screen.binding.sleepState.sleepState)
    }

    @Test
    fun addDeviceSheetAsksForThePermissionsThenOpensTheChosenSearch() {
        // The add button opens a sheet of device kinds; row 1 leads to the ECG search.
        home.fmBinding.add.performClick()
        idle()
        val rv = laidOut(ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv)!!)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // The first tap on the row shows an explanation dialog; confirming it saves permission1 as
        // true and asks for storage permission.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure)!!.performClick()
        idle()
        assertTrue(app.getValueFromSp("permission1", false) as Boolean)
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE))
        // Once the permission is granted, the same row opens EcgSearchActivity directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(EcgSearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun anEcgPatchLostBeforeItsScreenWasMadeResetsItsFields() {
        // The oximeter holder gets an empty bean first; the ECG loss on key 10109 must still reset
        // both ECG fields.
        DeviceManager.currentO2Device.value = DeviceBean(null)
        home.fmBinding.heartRateData.text = "75"
        home.fmBinding.bmpData.text = "16"
        LiveEventBus.get("10109", Device::class.java).post(Device("E-4", "ECG-4", "E-4"))
        idle()
        assertEquals(listOf("---", "---"), listOf(home.fmBinding.bmpData.text, home.fmBinding.heartRateData.text))
    }

    @Test
    fun anAccountWithoutMembersStillOpensHome() {
        // The first activity is destroyed before logging in as a second account that has no
        // members, with current_user cleared.
        controller.pause().stop().destroy()
        login("13900000002")
        app.saveValueToSp(key = "current_user", value = "")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        home = main.supportFragmentManager.findFragmentByTag(HomeFragment.TAG) as HomeFragment
        // Home has finished loading once its switch dialog exists; at that point the member list
        // is empty and current_user stays empty.
        waitFor { home.topSwitchDialog != null }
        assertEquals(emptyList<Any>(), home.vm.subCountList.value)
        assertEquals("", app.getValueFromSp("current_user", ""))
    }
}

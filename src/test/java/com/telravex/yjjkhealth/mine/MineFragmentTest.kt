/*
 * Drives MineFragment, hosted through MineMallKit, for an account logged in on a stub server, and
 * checks where each tap on the tab leads. Members are added through the api helper before hosting,
 * so the member list loads them from the server. The tests expect six device cards, and a card
 * opens its screen only once its device reports connected. The last test rebuilds the fragment's
 * view and counts how often the equipment view model's device list emits after one change of the
 * current blood pressure device.
 */
package com.telravex.yjjkhealth.mine

import android.bluetooth.BluetoothAdapter
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.sleepace.sdk.SleepaceFeed
import com.sleepace.sdk.domain.BleDevice
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.AppTestKit.login
import com.telravex.yjjkhealth.AppTestKit.startServer
import com.telravex.yjjkhealth.AppTestKit.waitFor
import com.telravex.yjjkhealth.MineMallKit.api
import com.telravex.yjjkhealth.MineMallKit.host
import com.telravex.yjjkhealth.MineMallKit.rebuildView
import com.telravex.yjjkhealth.mine.activity.BeltVerActivity
import com.telravex.yjjkhealth.mine.activity.HelpCenterActivity
import com.telravex.yjjkhealth.mine.activity.NewMemberActivity
import com.telravex.yjjkhealth.mine.activity.SettingActivity
import com.telravex.yjjkhealth.mine.adapter.EquipmentMangeAdapter
import com.telravex.yjjkhealth.mine.activity.UserHistoryActivity
import com.telravex.yjjkhealth.mine.bean.DeviceBean
import com.telravex.yjjkhealth.login.vm.EquipmentViewModel
import com.telravex.yjjkhealth.order.activity.OrderListActivity
import com.telravex.yjjkhealth.util.BeltManager
import com.telravex.yjjkhealth.util.DeviceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    @Before
    fun setUp() {
        startServer()
        login("13800000001")
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun membersDevicesAndShortcutsLeadToTheirScreens() {
        api { addSubAccount("张三", 0, "1960-01-02", 1) }
        api { addSubAccount("李四", 1, "1962-03-04", 2) }
        val fragment = host(MineFragment())
        val b = fragment.fmBinding
        val started = shadowOf(fragment.requireActivity())
        // The test waits for both the adapter count and the laid-out child count, since getChildAt
        // returns only rows that have been laid out.
        waitFor { b.memberRv.adapter?.itemCount == 2 && b.memberRv.childCount == 2 }

        // The second row is the member added second, so its bundle carries that member's name and
        // relationship 2.
        b.memberRv.getChildAt(1).performClick()
        val history = started.nextStartedActivity
        assertEquals(UserHistoryActivity::class.java.name, history.component!!.className)
        assertEquals("李四", history.getBundleExtra("bundle")!!.getString("name"))
        assertEquals(2, history.getBundleExtra("bundle")!!.getInt("relationship"))

        assertEquals(6, b.equipmentRv.adapter!!.itemCount)
        waitFor { b.equipmentRv.childCount > 0 }
        // Nothing is connected for the first card in this test, so the tap only shows the
        // not-connected toast and starts no screen.
        b.equipmentRv.getChildAt(0).performClick()
        assertEquals("设备未连接", ShadowToast.getTextOfLatestToast())
        assertEquals(null, started.nextStartedActivity)

        b.waitingSend.performClick()
        val orders = started.nextStartedActivity
        assertEquals(OrderListActivity::class.java.name, orders.component!!.className)
        // The waiting-to-send shortcut opens the order list at tab index 2.
        assertEquals(2, orders.getBundleExtra("bundle")!!.getInt("index"))

        b.addNewMember.performClick()
        assertEquals(NewMemberActivity::class.java.name, started.nextStartedActivity.component!!.className)
    }

    @Test
    fun aConnectedCardOpensItsScreenAndTheLowerRowsOpenHelpCallAndSettings() {
        val fragment = host(MineFragment())
        val b = fragment.fmBinding
        val started = shadowOf(fragment.requireActivity())
        // The shadow adapter is switched on and the belt is fed into the Sleepace stub before
        // connecting, so the connect attempt has an enabled adapter and a device to reach.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        SleepaceFeed.feedBelt("00:00:00:00:00:61")
        BeltManager.connectDevice(fragment.requireContext(), BleDevice().apply { address = "00:00:00:00:00:61"; deviceName = "Z400" }, 9, {}, {})
        // The belt's card is item 5 of the adapter data. After its connected flag turns true, the
        // list is scrolled, because a view holder exists only for positions that are laid out.
        waitFor { (b.equipmentRv.adapter as EquipmentMangeAdapter).data[5].connected }
        b.equipmentRv.scrollToPosition(5)
        waitFor { b.equipmentRv.findViewHolderForAdapterPosition(5) != null }
        b.equipmentRv.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        assertEquals(BeltVerActivity::class.java.name, started.nextStartedActivity.component!!.className)

        b.helpCenter.performClick()
        assertEquals(HelpCenterActivity::class.java.name, started.nextStartedActivity.component!!.className)
        b.toolbar.menu.performIdentifierAction(R.id.setting, 0)
        assertEquals(SettingActivity::class.java.name, started.nextStartedActivity.component!!.className)
        b.contactService.performClick()
        // The contact-service tap opens a dialog whose call button starts a dial intent, and only
        // that intent's data URI is checked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.call)!!.performClick()
        assertEquals("tel:000-0000000", started.nextStartedActivity.data.toString())
    }

    @Test
    fun aRebuiltViewReloadsTheDevicesOncePerChange() {
        val fragment = host(MineFragment())
        // After the view is rebuilt, one change to currentBPDevice must cause exactly one emission
        // of myDeviceList. The test fails if each view build leaves its own reload trigger behind.
        fragment.rebuildView()
        val loads = mutableListOf<Any>()
        ViewModelProvider(fragment)[EquipmentViewModel::class.java].myDeviceList.observeForever { loads.add(it) }
        // observeForever delivers the current value straight away if one is set, so the list is
        // cleared to count only the emissions caused by the device change.
        loads.clear()
        DeviceManager.currentBPDevice.value = DeviceBean(null)
        assertEquals(1, loads.size)
    }
}

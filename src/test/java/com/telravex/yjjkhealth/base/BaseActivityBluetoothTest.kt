/*
 * Checks that turning Bluetooth off while a screen is open clears the connected-device holders and
 * shows a warning dialog. The test fills the belt and ring holders, sets the warn task's stop time
 * and starts a collector on key 10004. It then sends an adapter STATE_OFF broadcast, runs idle(),
 * and checks the dialog, the cleared holders, the zeroed stop time and a single true on that key.
 */
package com.telravex.yjjkhealth.base

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import com.sleepace.sdk.domain.BleDevice
import com.telravex.yjjkhealth.device.BleWarnTask
import com.telravex.yjjkhealth.home.activity.EcgSearchActivity
import com.telravex.yjjkhealth.mine.bean.BleDeviceBean
import com.telravex.yjjkhealth.util.BeltManager
import com.telravex.yjjkhealth.util.DevicePhone
import com.telravex.yjjkhealth.util.DevicePhone.events
import com.telravex.yjjkhealth.util.DevicePhone.idle
import com.telravex.yjjkhealth.util.O2RingDeviceManger
import io.mega.megablelib.model.MegaBleDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BaseActivityBluetoothTest {
    @Test
    fun bluetoothOffDropsEveryHeldDevice() {
        DevicePhone.ready()
        val a = Robolectric.buildActivity(EcgSearchActivity::class.java).setup().get()
        BeltManager.currentDevice.value = BleDeviceBean(BleDevice())
        O2RingDeviceManger.currentDevice.value = MegaBleDevice("O2Ring")
        BleWarnTask.lastStopTime = 5
        // The collector is made before the broadcast, so the post that the broadcast causes is
        // caught.
        val off = events("10004", Boolean::class.java)
        a.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        idle()
        // Data binding tags a layout's root view as "layout/<name>_0", so this finds the
        // pop_bluetooth_close layout inside the newest dialog.
        assertNotNull(ShadowDialog.getLatestDialog().window!!.decorView.findViewWithTag<View>("layout/pop_bluetooth_close_0"))
        // The belt holder keeps its bean with the device nulled, while the ring holder itself is
        // set to null.
        assertNull(BeltManager.currentDevice.value?.device)
        assertNull(O2RingDeviceManger.currentDevice.value)
        // The value starts at 5, so a reset to 0 can be seen.
        assertEquals(0L, BleWarnTask.lastStopTime)
        assertEquals(listOf(true), off)
    }
}

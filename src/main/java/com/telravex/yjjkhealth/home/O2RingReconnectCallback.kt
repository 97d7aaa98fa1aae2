/*
 * Filters BLE scan results to ring-like devices with full advertisement records and reports each
 * match's address and name to find, passing this callback itself as the third argument.
 */
package com.telravex.yjjkhealth.home

import android.bluetooth.BluetoothAdapter.LeScanCallback
import android.bluetooth.BluetoothDevice
import com.telravex.yjjkhealth.base.log
import io.mega.megablelib.MegaAdvParse
import io.mega.megablelib.MegaBleClient
import java.util.Locale

class O2RingReconnectCallback(private val find: (String, String, LeScanCallback) -> Unit) :
    LeScanCallback {
    override fun onLeScan(device: BluetoothDevice?, rssi: Int, scanRecord: ByteArray?) {
        if (device == null) return
        if (device.name == null) return
        // Both checks lowercase the name under the default locale, so a name such as "Ring-A"
        // becomes "ring-a" and passes.
        if (device.name.lowercase(Locale.getDefault()).contains("ring").not() && device.name.lowercase(Locale.getDefault())
                .contains("mr").not()
        ) return

        val record = scanRecord ?: return
        // Records shorter than 62 bytes are dropped before any parsing.
        if (record.size < 62) return
        val megaAdv = MegaAdvParse.parse(record)
        // Parsing only affects logging: whether MegaAdvParse returns a value or the MegaBleClient
        // fallback is used, find is still called.
        if (megaAdv == null) log(msg = MegaBleClient.parseScanRecord(device, record).toString())
        else log(msg = megaAdv.toString())
        find.invoke(device.address, device.name, this)
    }
}

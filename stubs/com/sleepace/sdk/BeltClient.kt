// Stand-in for the Sleepace belt SDK (not on any registry): links to, and reports history and collection of, the belts fed through SleepaceFeed.
package com.sleepace.sdk

import android.bluetooth.BluetoothAdapter
import android.os.Handler
import android.os.Looper
import com.sleepace.sdk.core.heartbreath.domain.HistoryData
import com.sleepace.sdk.domain.BleDevice
import java.util.concurrent.CopyOnWriteArraySet

object BeltClient {
    private val main = Handler(Looper.getMainLooper())
    var device: BleDevice? = null
        private set
    var userId = 0
        private set
    var connectionListener: ((Boolean, BleDevice?) -> Unit)? = null
    val collectListeners = CopyOnWriteArraySet<(Boolean) -> Unit>()

    private fun belt() = device?.address?.let { SleepaceFeed.belts[it] }

    fun connect(device: BleDevice, userId: Int, callback: (Boolean) -> Unit) {
        main.post {
            val ok = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true && SleepaceFeed.belts.containsKey(device.address)
            if (ok) {
                this.device = device
                this.userId = userId
                connectionListener?.invoke(true, device)
            }
            callback(ok)
        }
    }

    fun disconnect() {
        val d = device ?: return
        device = null
        main.post { connectionListener?.invoke(false, d) }
    }

    fun history(startSec: Int, endSec: Int, callback: (List<HistoryData>?) -> Unit) {
        main.post { callback(belt()?.history?.filter { it.summary.startTime in startSec..endSec }) }
    }

    fun collectionStatus(callback: (Byte?) -> Unit) {
        main.post { callback(belt()?.collecting) }
    }

    internal fun collecting(address: String, on: Boolean) {
        main.post { if (device?.address == address) collectListeners.forEach { it(on) } }
    }

    internal fun lost(address: String) {
        if (device?.address == address) disconnect()
    }
}

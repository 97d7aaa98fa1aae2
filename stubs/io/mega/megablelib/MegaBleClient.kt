// Stand-in for the Mega ring SDK (not on any registry): links to the rings fed through MegaFeed, binds them by knock/token, reports battery and live SpO2.
package io.mega.megablelib

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper
import io.mega.megablelib.model.MegaBleDevice
import io.mega.megablelib.model.bean.MegaV2LiveSpoLive
import java.util.concurrent.CopyOnWriteArraySet

class MegaAdvParse(val megaSN: String) {
    override fun toString() = "MegaAdvParse($megaSN)"

    companion object {
        @JvmStatic fun parse(record: ByteArray): MegaAdvParse? {
            var i = 0
            while (i + 1 < record.size && record[i] > 0) {
                val len = record[i].toInt()
                if (record[i + 1] == 0xFF.toByte() && i + 1 + len <= record.size) return MegaAdvParse(String(record, i + 2, len - 1))
                i += len + 1
            }
            return null
        }
    }
}

interface MegaBleCallback {
    fun onConnectionStateChange(connected: Boolean, device: MegaBleDevice?)
    fun onKnockDevice()
    fun onTokenReceived(token: String)
    fun onDeviceInfoReceived(device: MegaBleDevice)
    fun onBatteryChanged(percent: Int)
    fun onV2LiveSpoLive(live: MegaV2LiveSpoLive)
}

class MegaBleClient(context: Context, private val callback: MegaBleCallback) {
    private val main = Handler(Looper.getMainLooper())
    private var ring: MegaFeed.Ring? = null
    private var knocking = false
    private var started = false
    private var live = false

    init {
        all += this
    }

    fun connect(mac: String, name: String) {
        main.post {
            val r = MegaFeed.rings[mac]?.takeIf { BluetoothAdapter.getDefaultAdapter()?.isEnabled == true }
            ring = r
            started = false
            callback.onConnectionStateChange(r != null, r?.device)
        }
    }

    fun disconnect() {
        val r = ring ?: return
        ring = null
        main.post { callback.onConnectionStateChange(false, r.device) }
    }

    fun startWithToken(token: String) {
        if (token != ring?.token) startWithoutToken() else main.post { ready() }
    }

    fun startWithoutToken() {
        if (ring == null) return
        knocking = true
        main.post { callback.onKnockDevice() }
    }

    fun enableV2ModeLiveSpo(enable: Boolean) {
        live = enable
    }

    private fun ready() {
        val r = ring ?: return
        started = true
        callback.onDeviceInfoReceived(r.device)
        callback.onBatteryChanged(r.battery)
    }

    internal fun event(mac: String, what: (MegaFeed.Ring) -> Unit) {
        main.post { ring?.takeIf { it.device.mac == mac }?.let(what) }
    }

    internal fun knocked(r: MegaFeed.Ring) {
        if (!knocking) return
        knocking = false
        callback.onTokenReceived(r.token)
        ready()
    }

    internal fun battery(r: MegaFeed.Ring) {
        if (started) callback.onBatteryChanged(r.battery)
    }

    internal fun liveSpo(l: MegaV2LiveSpoLive) {
        if (started && live) callback.onV2LiveSpoLive(l)
    }

    internal fun lost(r: MegaFeed.Ring) {
        ring = null
        callback.onConnectionStateChange(false, r.device)
    }

    companion object {
        internal val all = CopyOnWriteArraySet<MegaBleClient>()

        @JvmStatic fun parseScanRecord(device: BluetoothDevice, record: ByteArray) =
            MegaBleDevice(device.name ?: "", device.address, MegaAdvParse.parse(record)?.megaSN ?: "")
    }
}

// Stand-in for the VivaLNK VDI reader (not on any registry): discovers and reads the patches fed through VivalnkFeed.
package com.vivalnk.vdireader

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.vivalnk.model.DeviceInfo
import com.vivalnk.model.TemperatureInfo
import com.vivalnk.sdk.VivalnkFeed
import com.vivalnk.sdk.common.ble.utils.bluetoothOn
import com.vivalnk.sdk.common.ble.utils.locationOn
import java.util.concurrent.CopyOnWriteArraySet

class VDIType {
    enum class CHECKBLE_STATUS_TYPE { SYSTEM_BLE_NOT_ENABLED, SYSTEM_LOCATION_NOT_ENABLED, RESULT_OK }
    enum class TEMPERATURE_STATUS { NORMAL, ABNORMAL }
}

interface VDICommonBleListener {
    fun onNewDeviceDiscovered(info: DeviceInfo)
    fun onTemperatureUpdated(info: TemperatureInfo)
    fun onDeviceLost(sn: String)
    fun phoneLocationOff()
}

class VDICommonBleReader(context: Context) {
    private val ctx = context.applicationContext
    private val main = Handler(Looper.getMainLooper())
    private var listener: VDICommonBleListener? = null
    private var pairingRssi = Int.MIN_VALUE
    private var discovering = false
    private var updating = false
    private var suspended = false
    private val pd = CopyOnWriteArraySet<String>()
    private val locationReceiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, i: Intent) {
            if (!locationOn(ctx)) listener?.phoneLocationOff()
        }
    }

    init {
        all += this
        ctx.registerReceiver(locationReceiver, IntentFilter(LocationManager.MODE_CHANGED_ACTION))
    }

    fun setListener(l: VDICommonBleListener) {
        listener = l
    }

    fun destroy() {
        all -= this
        ctx.unregisterReceiver(locationReceiver)
    }

    fun setPairingRssi(rssi: Int) {
        pairingRssi = rssi
    }

    fun startDeviceDiscovery() {
        discovering = true
        VivalnkFeed.patches.forEach { found(it) }
    }

    fun stopDeviceDiscovery() {
        discovering = false
    }

    fun addPDList(sn: String) = pd.add(sn)

    fun removePDList(sn: String) = pd.remove(sn)

    fun purgePDList() = pd.clear()

    fun startTemperatureUpdate() {
        updating = true
    }

    fun stopTemperatureUpdate() {
        updating = false
    }

    fun resume() {
        suspended = false
    }

    fun suspend() {
        suspended = true
    }

    fun checkBle() = when {
        !bluetoothOn() -> VDIType.CHECKBLE_STATUS_TYPE.SYSTEM_BLE_NOT_ENABLED
        !locationOn(ctx) -> VDIType.CHECKBLE_STATUS_TYPE.SYSTEM_LOCATION_NOT_ENABLED
        else -> VDIType.CHECKBLE_STATUS_TYPE.RESULT_OK
    }

    internal fun found(info: DeviceInfo) {
        main.post { if (discovering && !suspended && info.rssi >= pairingRssi) listener?.onNewDeviceDiscovered(info) }
    }

    internal fun temperature(info: TemperatureInfo) {
        main.post { if (updating && !suspended && info.sn in pd) listener?.onTemperatureUpdated(info) }
    }

    internal fun lost(sn: String) {
        main.post { if (sn in pd) listener?.onDeviceLost(sn) }
    }

    companion object {
        internal val all = CopyOnWriteArraySet<VDICommonBleReader>()
    }
}

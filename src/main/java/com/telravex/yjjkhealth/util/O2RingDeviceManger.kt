/*
 * Drives the O2 ring through one MegaBleClient built in init, whose callback turns SDK events into
 * LiveEventBus posts and LiveData. After connect, the SDK reports the link. startWithToken binds
 * with a stored token, or without one when it is empty. Device info then sets currentDevice and
 * switches on live SpO2 frames. disconnect marks the drop as user-made, so the disconnect event
 * can tell it apart. All client calls are silent no-ops until init has run.
 */
package com.telravex.yjjkhealth.util

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telravex.yjjkhealth.home.bean.O2RingDevice
import io.mega.megablelib.MegaBleCallback
import io.mega.megablelib.MegaBleClient
import io.mega.megablelib.model.MegaBleDevice
import io.mega.megablelib.model.bean.MegaV2LiveSpoLive

/**
 * The Mega O2 ring: scan, connect, bind by token or knock, battery and live SpO2 on the event bus.
 */
object O2RingDeviceManger {
    val currentDevice = MutableLiveData<MegaBleDevice?>()
    val batteryPercent = MutableLiveData<Int>()
    private var client: MegaBleClient? = null
    /**
     * Is true only from disconnect() until the next connect(), and is carried by the
     * O2RING_DISCONNECT event.
     */
    private var handDis = false
    private val main = Handler(Looper.getMainLooper())
    /**
     * Maps the caller's scan callback to its main-thread wrapper; stopLeScan must receive the
     * exact instance given to startLeScan.
     */
    private val scans = HashMap<BluetoothAdapter.LeScanCallback, BluetoothAdapter.LeScanCallback>()

    private val callback = object : MegaBleCallback {
        override fun onConnectionStateChange(connected: Boolean, device: MegaBleDevice?) {
            if (connected) {
                LiveEventBus.get("O2_RING_START", Boolean::class.java).post(true)
            } else {
                // Clearing this turns hasConnectDevice false.
                currentDevice.value = null
                LiveEventBus.get("O2RING_DISCONNECT", Boolean::class.java).post(handDis)
            }
        }

        override fun onKnockDevice() {
            LiveEventBus.get("O2_RING_KNOCK", Boolean::class.java).post(true)
        }

        override fun onTokenReceived(token: String) {
            LiveEventBus.get("O2RING_TOKEN_RECEIVED", String::class.java).post(token)
        }

        override fun onDeviceInfoReceived(device: MegaBleDevice) {
            currentDevice.value = device
            LiveEventBus.get("O2RING_CONNECTED", MegaBleDevice::class.java).post(device)
            // Live SpO2 is enabled only once device info has arrived, not on the bare connection.
            openO2v2Live()
        }

        override fun onBatteryChanged(percent: Int) {
            batteryPercent.value = percent
        }

        override fun onV2LiveSpoLive(live: MegaV2LiveSpoLive) {
            LiveEventBus.get("O2RING_LIVE_DATA", MegaV2LiveSpoLive::class.java).post(live)
        }
    }

    fun init(context: Context) {
        // Uses the application context so no activity is held; later calls keep the first client.
        if (client == null) client = MegaBleClient(context.applicationContext, callback)
    }

    /**
     * With no Bluetooth adapter, this is false.
     */
    fun isOpenBluetooth() = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true

    // Scan results reach the callback on the main thread, where the callers touch views.
    fun startScanDevice(cb: BluetoothAdapter.LeScanCallback) {
        // getOrPut reuses the wrapper for the same callback, so repeated starts hand over one
        // instance.
        val onMain = scans.getOrPut(cb) { BluetoothAdapter.LeScanCallback { d, rssi, record -> main.post { cb.onLeScan(d, rssi, record) } } }
        BluetoothAdapter.getDefaultAdapter()?.startLeScan(onMain)
    }

    fun stopScanDevice(cb: BluetoothAdapter.LeScanCallback) {
        // A callback that was never started is ignored.
        scans.remove(cb)?.let { BluetoothAdapter.getDefaultAdapter()?.stopLeScan(it) }
    }

    fun connect(device: O2RingDevice) {
        handDis = false
        client?.connect(device.address, device.name)
    }

    fun startWithToken(token: String) {
        // An empty token selects startWithoutToken.
        if (token.isEmpty()) client?.startWithoutToken() else client?.startWithToken(token)
    }

    fun hasConnectDevice() = currentDevice.value != null

    fun openO2v2Live() {
        client?.enableV2ModeLiveSpo(true)
    }

    fun disconnect() {
        handDis = true
        client?.disconnect()
    }

    fun isHandDis() = handDis
}

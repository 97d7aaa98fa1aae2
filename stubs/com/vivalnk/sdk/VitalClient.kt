// Stand-in for the VivaLNK VitalClient SDK (not on any registry): scans, links and answers commands for the devices fed through VivalnkFeed.
package com.vivalnk.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.vivalnk.sdk.ble.BluetoothConnectListener
import com.vivalnk.sdk.ble.BluetoothScanListener
import com.vivalnk.sdk.common.ble.connect.BleConnectOptions
import com.vivalnk.sdk.common.ble.scan.ScanOptions
import com.vivalnk.sdk.common.ble.utils.CheckCodeUtils
import com.vivalnk.sdk.common.ble.utils.bluetoothOn
import com.vivalnk.sdk.model.Device
import com.vivalnk.sdk.model.DeviceModel
import com.vivalnk.sdk.model.PatchStatusInfo
import com.vivalnk.sdk.model.SampleData

class CommandRequest private constructor(val type: Int, val timeout: Int, val params: Map<String, Any>) {
    class Builder {
        private var type = 0
        private var timeout = 0
        private val params = HashMap<String, Any>()
        fun setTimeout(ms: Int) = apply { timeout = ms }
        fun setType(t: Int) = apply { type = t }
        fun addParam(key: String, value: Any) = apply { params[key] = value }
        fun build() = CommandRequest(type, timeout, params)
    }
}

class VitalClient private constructor() {
    class Builder {
        internal var resumeListener: BluetoothConnectListener? = null
        internal var autoSampling = false
        fun setConnectResumeListener(l: BluetoothConnectListener) = apply { resumeListener = l }
        fun allowSaveDataToDB(b: Boolean) = this
        fun allowUploadDataToCloud(b: Boolean) = this
        fun setAutoStartSampling(b: Boolean) = apply { autoSampling = b }
        fun grantNetworkInfo(b: Boolean) = this
        fun grantLocationInfo(b: Boolean) = this
        fun allowForceClockSyncOnceConnected(b: Boolean) = this
    }

    private class Link(val device: Device, val listener: BluetoothConnectListener, var sampling: Boolean) {
        var rts = false
    }

    private val main = Handler(Looper.getMainLooper())
    private var context: Context? = null
    private var builder = Builder()
    private val scans = LinkedHashSet<BluetoothScanListener>()
    private val receivers = HashMap<String, DataReceiveListener>()
    private val links = LinkedHashMap<String, Link>()

    fun init(context: Context, builder: Builder) {
        this.context = context.applicationContext
        this.builder = builder
        scans.clear()
        receivers.clear()
        links.clear()
    }

    fun allowWriteToFile(allow: Boolean) {}

    fun checkBle() = CheckCodeUtils.code(context)

    fun startScan(options: ScanOptions, listener: BluetoothScanListener) {
        main.removeCallbacksAndMessages(listener)
        scans += listener
        main.post {
            listener.onStart()
            VivalnkFeed.devices.forEach { if (it.id !in links) listener.onDeviceFound(it) }
        }
        main.postAtTime({ if (scans.remove(listener)) listener.onStop() }, listener, SystemClock.uptimeMillis() + options.timeout)
    }

    fun stopScan(listener: BluetoothScanListener) {
        main.removeCallbacksAndMessages(listener)
        if (scans.remove(listener)) main.post { listener.onStop() }
    }

    fun registDataReceiver(device: Device, listener: DataReceiveListener) {
        receivers[device.id] = listener
    }

    fun connect(device: Device, options: BleConnectOptions, listener: BluetoothConnectListener) {
        main.post { link(device, listener) }
    }

    fun connectLastDevice() {
        val id = context?.getSharedPreferences("vitalclient", 0)?.getString("last", null) ?: return
        val device = VivalnkFeed.devices.firstOrNull { it.id == id } ?: return
        val listener = builder.resumeListener ?: return
        main.post {
            if (id !in links) {
                listener.onResume(device)
                link(device, listener)
            }
        }
    }

    private fun link(device: Device, listener: BluetoothConnectListener) {
        listener.onStart(device)
        listener.onConnecting(device)
        val d = VivalnkFeed.devices.firstOrNull { it == device }
        if (d == null || !bluetoothOn()) return listener.onError(device, 1, "device not found")
        links[d.id] = Link(d, listener, builder.autoSampling)
        context?.getSharedPreferences("vitalclient", 0)?.edit()?.putString("last", d.id)?.apply()
        listener.onConnected(d)
        listener.onServiceReady(d)
        listener.onDeviceReady(d)
    }

    fun disconnect(device: Device) = unlink(device.id, true)

    fun disconnectAll() = links.keys.toList().forEach { unlink(it, true) }

    internal fun unlink(id: String, force: Boolean) {
        val link = links.remove(id) ?: return
        main.post {
            link.listener.onDisConnecting(link.device, force)
            link.listener.onDisconnected(link.device, force)
        }
    }

    internal fun linked(id: String) = links[id]?.device

    fun execute(device: Device, request: CommandRequest, callback: Callback) {
        main.post {
            callback.onStart()
            val link = links[device.id] ?: return@post callback.onError(2, "device not connected")
            val d = link.device
            when (request.type) {
                2016 -> link.rts = request.params["open"] == true
                1009 -> link.sampling = true
                1010 -> link.sampling = false
                1011 -> unlink(d.id, true)
            }
            when (request.type) {
                2016, 1009, 1010, 1011 -> callback.onComplete(HashMap())
                1016 -> callback.onComplete(hashMapOf("fwVersion" to d.extras["fwVersion"]))
                1017 -> callback.onComplete(hashMapOf<String, Any>("data" to PatchStatusInfo(link.sampling, PatchStatusInfo.BatteryInfo(d.extras["battery"] as? Int ?: 0))))
                1018 -> callback.onComplete(HashMap(d.extras))
                else -> callback.onError(3, "unsupported command ${request.type}")
            }
        }
    }

    internal fun found(device: Device) {
        main.post { if (device.id !in links) scans.toList().forEach { it.onDeviceFound(device) } }
    }

    internal fun data(device: Device, data: Map<String, Any>) {
        main.post {
            val link = links[device.id] ?: return@post
            val sample = data["data"] as? SampleData
            if (link.device.model == DeviceModel.ECG && sample != null && !sample.isFlash && !link.rts) return@post
            receivers[device.id]?.onReceiveData(link.device, data)
        }
    }

    internal fun lead(device: Device, leadOn: Boolean) {
        main.post { links[device.id]?.let { receivers[device.id]?.onLeadStatusChange(it.device, leadOn) } }
    }

    companion object {
        private val instance = VitalClient()

        @JvmStatic
        fun getInstance() = instance
    }
}

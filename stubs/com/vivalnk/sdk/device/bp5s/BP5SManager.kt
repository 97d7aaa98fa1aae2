// Stand-in for the VivaLNK BP5S SDK (not on any registry): works only after init with a licence file; measurements come from VivalnkFeed.
package com.vivalnk.sdk.device.bp5s

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.vivalnk.sdk.Callback
import com.vivalnk.sdk.VitalClient
import com.vivalnk.sdk.model.Device
import java.io.InputStream

enum class ResultEnum(val code: Int) { BPError0(0), BPError3(3), BPError4(4), BPError13(13) }

class BP5SManager(app: Application) {
    @JvmField val mContext: Context = app
    private var licensed = false
    private val measuring = HashMap<String, Callback>()
    private val main = Handler(Looper.getMainLooper())

    init {
        instance = this
    }

    fun init(callback: Callback, licence: InputStream) {
        licensed = licence.use { it.readBytes() }.isNotEmpty()
        main.post { if (licensed) callback.onComplete(HashMap()) else callback.onError(-1, "empty licence") }
    }

    fun startMeasure(device: Device, callback: Callback) = command(device, callback) {
        measuring[it.id] = callback
        null
    }

    fun stopMeasure(device: Device, callback: Callback) = command(device, callback) {
        measuring.remove(it.id)
        HashMap()
    }

    fun readDeviceBattery(device: Device, callback: Callback) = command(device, callback) { hashMapOf("battery" to (it.extras["battery"] ?: 0)) }

    fun readDeviceInfo(device: Device, callback: Callback) = command(device, callback) { hashMapOf("fwVersion" to it.extras["fwVersion"]) }

    private fun command(device: Device, callback: Callback, answer: (Device) -> Map<String, Any?>?) {
        main.post {
            callback.onStart()
            val d = VitalClient.getInstance().linked(device.id)
            when {
                !licensed -> callback.onError(-1, "BP5SManager not initialised with a licence")
                d == null -> callback.onError(-2, "device not connected")
                else -> answer(d)?.let { callback.onComplete(it) }
            }
        }
    }

    internal fun measured(device: Device, result: Map<String, Any>) {
        main.post { (if (result["action"] == "ONLINE_RESULT_BP") measuring.remove(device.id) else measuring[device.id])?.onComplete(result) }
    }

    internal fun failed(device: Device, code: Int) {
        main.post { measuring.remove(device.id)?.onError(code, "BPError$code") }
    }

    companion object {
        internal var instance: BP5SManager? = null
    }
}

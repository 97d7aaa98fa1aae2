// Stand-in for the VivaLNK SDK (not on any registry): only the members this app calls.
package com.vivalnk.sdk.model

enum class DeviceModel { ECG, Checkme_O2, BP5S }

class Device(var id: String = "", var name: String = "", var sn: String = "", var model: DeviceModel = DeviceModel.ECG) {
    var extras: MutableMap<String, Any> = HashMap()

    override fun equals(other: Any?) = other is Device && other.id == id
    override fun hashCode() = id.hashCode()
}

class SampleData(
    var deviceSN: String = "", var deviceName: String = "", var time: Long = System.currentTimeMillis(),
    var hr: Int = 0, var rr: Int = 0, var averageRR: Float = 0f,
    var isLeadOn: Boolean = true, var isFlash: Boolean = false, var ecg: IntArray? = null,
) {
    var extras: MutableMap<String, Any> = HashMap()
}

class PatchStatusInfo(private val sampling: Boolean, val batteryInfo: BatteryInfo) {
    fun isSampling() = sampling

    class BatteryInfo(val percent: Int)
}

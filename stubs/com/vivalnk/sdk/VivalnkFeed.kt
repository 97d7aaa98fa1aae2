// Feed entry of the VivaLNK stand-in (tests, start runner): the devices, patches and readings "in range" of the phone.
package com.vivalnk.sdk

import com.vivalnk.model.DeviceInfo
import com.vivalnk.model.TemperatureInfo
import com.vivalnk.sdk.device.bp5s.BP5SManager
import com.vivalnk.sdk.model.Device
import com.vivalnk.sdk.model.SampleData
import com.vivalnk.sdk.repository.local.database.VitalData
import com.vivalnk.vdireader.VDICommonBleReader
import java.util.concurrent.CopyOnWriteArrayList

object VivalnkFeed {
    internal val devices = CopyOnWriteArrayList<Device>()
    internal val patches = CopyOnWriteArrayList<DeviceInfo>()

    /** Nothing in range any more. */
    @JvmStatic fun clear() {
        devices.clear()
        patches.clear()
    }

    @JvmStatic fun feedDevice(device: Device) {
        devices.remove(device)
        devices += device
        VitalClient.getInstance().found(device)
    }

    @JvmStatic fun dropDevice(device: Device) {
        devices.remove(device)
        VitalClient.getInstance().unlink(device.id, false)
    }

    @JvmStatic fun feedData(device: Device, data: Map<String, Any>) = VitalClient.getInstance().data(device, data)

    @JvmStatic fun feedEcg(device: Device, sample: SampleData) = feedData(device, mapOf("data" to sample))

    @JvmStatic fun feedLead(device: Device, leadOn: Boolean) = VitalClient.getInstance().lead(device, leadOn)

    @JvmStatic fun feedO2(device: Device, spo2: Int, pr: Int, pi: Float, battery: Int) = feedData(
        device, mapOf("spo2" to spo2, "pr" to pr, "pi" to pi, "battery" to battery, "data" to VitalData(SampleData(device.sn, device.name)))
    )

    @JvmStatic fun feedBp(device: Device, data: Map<String, Any>) = BP5SManager.instance?.measured(device, data)

    @JvmStatic fun feedBpResult(device: Device, sys: Int, dia: Int, heartRate: Int) = feedBp(
        device, mapOf("action" to "ONLINE_RESULT_BP", "data" to SampleData(device.sn, device.name).apply {
            extras.putAll(mapOf("sys" to sys, "dia" to dia, "heartRate" to heartRate))
        })
    )

    @JvmStatic fun feedBpError(device: Device, code: Int) = BP5SManager.instance?.failed(device, code)

    @JvmStatic fun feedPatch(info: DeviceInfo) {
        patches.removeIf { it.sn == info.sn }
        patches += info
        VDICommonBleReader.all.forEach { it.found(info) }
    }

    @JvmStatic fun feedTemperature(info: TemperatureInfo) = VDICommonBleReader.all.forEach { it.temperature(info) }

    @JvmStatic fun dropPatch(sn: String) {
        patches.removeIf { it.sn == sn }
        VDICommonBleReader.all.forEach { it.lost(sn) }
    }
}

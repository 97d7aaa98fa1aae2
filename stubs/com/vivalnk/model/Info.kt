// Stand-in for the VivaLNK VDI reader (not on any registry): what a temperature patch reports.
package com.vivalnk.model

import com.vivalnk.vdireader.VDIType

class DeviceInfo(val sn: String, val rssi: Int = 0)

class TemperatureInfo(
    val sn: String, val rawTemperature: Float, val patchBatteryLevel: Int, val patchFW: String,
    val temperatureStatus: VDIType.TEMPERATURE_STATUS = VDIType.TEMPERATURE_STATUS.NORMAL,
)

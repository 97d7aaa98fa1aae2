/*
 * Creates the temperature patch reader once in init, then forwards its callbacks onto LiveEventBus
 * keys: discovered devices, temperature readings, lost serials and location-off. Temperature
 * readings also update currentDevice. clear stops updates and discovery, purges the patch list and
 * posts an empty device. Because reader is lateinit, init must run before any other use.
 */
package com.telravex.yjjkhealth.util

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telravex.yjjkhealth.home.bean.BleTempDevice
import com.vivalnk.model.DeviceInfo
import com.vivalnk.model.TemperatureInfo
import com.vivalnk.vdireader.VDICommonBleListener
import com.vivalnk.vdireader.VDICommonBleReader

/**
 * Holds the temperature patch reader and reports what it sees on the event bus.
 */
object BleManager {
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var reader: VDICommonBleReader
    val currentDevice = MutableLiveData<BleTempDevice>()

    fun init(app: Application) {
        reader = VDICommonBleReader(app)
        reader.setListener(object : VDICommonBleListener {
            override fun onNewDeviceDiscovered(info: DeviceInfo) {
                LiveEventBus.get("10000", DeviceInfo::class.java).post(info)
            }

            override fun onTemperatureUpdated(info: TemperatureInfo) {
                // Unlike clear, this uses setValue, which LiveData allows only on the main thread.
                currentDevice.value = BleTempDevice(info.sn, info.patchFW, info.patchBatteryLevel)
                LiveEventBus.get("10001", TemperatureInfo::class.java).post(info)
            }

            override fun onDeviceLost(sn: String) {
                LiveEventBus.get("10014", String::class.java).post(sn)
            }

            override fun phoneLocationOff() {
                LiveEventBus.get("10005", String::class.java).post("phoneLocationOff")
            }
        })
    }

    // May run off the main thread (ApiException), hence postValue.
    fun clear() {
        reader.stopTemperatureUpdate()
        reader.stopDeviceDiscovery()
        reader.purgePDList()
        // In place of a device, posts a bean with a null serial, empty firmware and zero battery.
        currentDevice.postValue(BleTempDevice(null, "", 0))
    }
}

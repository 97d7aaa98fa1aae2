// Stand-in for the VivaLNK SDK local store (not on any registry): an in-memory table each for samples and devices.
package com.vivalnk.sdk.repository.local.database

import android.content.Context
import com.vivalnk.sdk.model.Device
import com.vivalnk.sdk.model.SampleData
import java.util.concurrent.CopyOnWriteArrayList

class VitalData(val data: SampleData) {
    val time: Long get() = data.time
}

class VitalDevice(val device: Device)

class DatabaseManager private constructor() {
    class DataDAO {
        val rows = CopyOnWriteArrayList<VitalData>()
        fun insert(data: VitalData) {
            rows += data
        }
    }

    class DeviceDAO {
        val rows = CopyOnWriteArrayList<VitalDevice>()
        fun insert(device: VitalDevice) {
            delete(device.device.id)
            rows += device
        }

        fun delete(id: String) {
            rows.removeIf { it.device.id == id }
        }
    }

    val dataDAO = DataDAO()
    val deviceDAO = DeviceDAO()

    fun init(context: Context, flag: String) {}

    companion object {
        private val instance = DatabaseManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

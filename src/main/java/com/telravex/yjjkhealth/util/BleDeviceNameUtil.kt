package com.telravex.yjjkhealth.util

object BleDeviceNameUtil {
    /**
     * The payload of the first advertising structure of the given type, as text; null if there is none.
     */
    fun getBleDeviceName(type: Int, record: ByteArray): String? {
        var i = 0
        while (i + 1 < record.size) {
            val len = record[i].toInt() and 0xFF
            if (len == 0 || i + len >= record.size) return null
            if (record[i + 1].toInt() and 0xFF == type) return String(record, i + 2, len - 1).trim()
            i += len + 1
        }
        return null
    }
}

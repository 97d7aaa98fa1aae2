package com.telravex.yjjkhealth.home.bean

/**
 * The temperature patch in use; sn is null when none is.
 */
class BleTempDevice(val sn: String?, val pathVersion: String?, val patchBatteryLevel: Int)

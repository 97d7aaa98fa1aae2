// Stand-in for the Sleepace SDK (not on any registry): the found belt as the app fills it from a scan.
package com.sleepace.sdk.domain

class BleDevice {
    var deviceName: String? = null
    var deviceId: String? = null
    var modelName: String? = null
    var address: String? = null
}

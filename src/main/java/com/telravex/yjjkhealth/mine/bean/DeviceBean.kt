package com.telravex.yjjkhealth.mine.bean

import com.vivalnk.sdk.model.Device

/**
 * A device slot of DeviceManager; device is null when the slot is empty.
 */
class DeviceBean(val device: Device?)

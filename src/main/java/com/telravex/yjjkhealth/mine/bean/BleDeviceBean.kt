package com.telravex.yjjkhealth.mine.bean

import com.sleepace.sdk.domain.BleDevice

/**
 * The belt slot of BeltManager; device is null when no belt is connected.
 */
class BleDeviceBean(val device: BleDevice?)

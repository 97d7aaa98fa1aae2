/*
 * Immutable value of name, address, sn and rssi; equality compares all four.
 */
package com.telravex.yjjkhealth.home.bean

data class O2RingDevice(
    val name: String, val address: String,val sn:String, val rssi: Int
)

/*
 * Immutable pairing of a vivalnk SDK Device with its leadOn flag.
 */
package com.telravex.yjjkhealth.home.bean

import com.vivalnk.sdk.model.Device

data class EcgLeadBean(
    val device: Device, val leadOn: Boolean
)

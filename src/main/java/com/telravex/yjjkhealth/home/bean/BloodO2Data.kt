/*
 * Pairs a VivaLNK Device with a string-keyed map of values.
 */
package com.telravex.yjjkhealth.home.bean

import com.vivalnk.sdk.model.Device

class BloodO2Data(val device: Device, val map: Map<String, Any>)

/*
 * Immutable value pairing a province name with its list of cities.
 */
package com.telravex.yjjkhealth.address.bean

data class ProvinceBean(val name: String, val city: List<CityBean>)

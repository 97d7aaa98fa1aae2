/*
 * Holds a city name together with the list of its area names.
 */
package com.telravex.yjjkhealth.address.bean

data class CityBean(
    val name: String,
    val area: List<String>
)

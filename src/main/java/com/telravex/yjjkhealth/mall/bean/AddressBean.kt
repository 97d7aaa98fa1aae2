/*
 * Holds one address entry with its contact name, phone, region and detailed address.
 */
package com.telravex.yjjkhealth.mall.bean

data class AddressBean(
    val id: Int,
    val name: String,
    val phone: String,
    val region: String,
    val address: String
)

/*
 * One order row for OrderAdapter; implementing BaseItemBean lets it share a list with empty-state
 * items, and commodityPicutre may list several ';'-separated pictures.
 */
package com.telravex.yjjkhealth.order.bean

import com.telravex.yjjkhealth.base.BaseItemBean

data class OrderItemBean(
    val id: Int,
    val no: String,
    val orderStatus: Int,
    val paymentMethod: Int,
    val pay_text: String,
    val distribution_company: String?,
    val distribution_id: String?,
    val commodityName: String,
    val commodityPicutre: String?,
    val commodityNumber: Int,
    val orderAmount: String,
    val createTime: String
) : BaseItemBean

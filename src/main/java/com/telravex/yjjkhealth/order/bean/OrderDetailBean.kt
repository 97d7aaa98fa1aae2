/*
 * One order's full detail; its number, picture, pay text and the time of each step may be null,
 * and orderAmount is kept as a String.
 */
package com.telravex.yjjkhealth.order.bean

data class OrderDetailBean(
    val id: Int,
    val no: String?,
    val createTime: String?,
    val payTime: String?,
    val deliverTime: String?,
    val finishTime: String?,
    val commodityNumber: Int,
    val orderAmount: String,
    val paymentMethod: Int,
    val commodityPicutre: String?,
    val payText: String?,
    val orderStatus: Int
)

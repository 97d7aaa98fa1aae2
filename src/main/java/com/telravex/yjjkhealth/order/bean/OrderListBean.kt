/*
 * Wraps a list of OrderItemBean under the orderList key.
 */
package com.telravex.yjjkhealth.order.bean

data class OrderListBean(val orderList: List<OrderItemBean>)

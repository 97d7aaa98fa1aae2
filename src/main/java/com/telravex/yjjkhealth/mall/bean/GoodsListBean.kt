/*
 * Groups goods entries into a consumables list and a device list.
 */
package com.telravex.yjjkhealth.mall.bean

data class GoodsListBean(
    val consumablesList: List<GoodsItem>,
    val deviceList: List<GoodsItem>
)

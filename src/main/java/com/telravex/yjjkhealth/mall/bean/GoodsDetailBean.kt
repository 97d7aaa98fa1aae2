/*
 * Holds a goods item's detail: text, price, main picture, header pictures and a detail picture
 * list that may be null.
 */
package com.telravex.yjjkhealth.mall.bean

data class GoodsDetailBean(
    val id: Int,
    val name: String,
    val describes: String,
    val picturePrimary: String,
    val price: Float,
    val address: String,
    val pictureHeadList: List<String>,
    val pictureDetailList: List<String>?
)

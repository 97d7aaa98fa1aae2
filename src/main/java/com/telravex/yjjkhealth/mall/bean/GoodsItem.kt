/*
 * Holds one goods entry's id, sn, type, primary picture and name.
 */
package com.telravex.yjjkhealth.mall.bean

data class GoodsItem(
    val id: Int,
    val sn: String,
    val type: Int,
    val picturePrimary: String,
    val name: String
)

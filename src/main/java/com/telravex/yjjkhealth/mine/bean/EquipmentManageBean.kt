/*
 * One equipment row: its id, connection flag, drawable icon and display name.
 */
package com.telravex.yjjkhealth.mine.bean

import androidx.annotation.DrawableRes

data class EquipmentManageBean(
    val id: Int,
    val connected: Boolean,
    @DrawableRes val icon: Int,
    val equipmentName: String
)

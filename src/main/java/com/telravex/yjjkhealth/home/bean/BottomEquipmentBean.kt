/*
 * Data class, so entries with equal id, icon and name compare equal.
 */
package com.telravex.yjjkhealth.home.bean

import androidx.annotation.DrawableRes

data class BottomEquipmentBean(val id: Int, @DrawableRes val img: Int, val name: String)

/*
 * Immutable user entry of id, name and image string; equality compares all three.
 */
package com.telravex.yjjkhealth.home.bean

data class SwitchUserBean(
    val userId: Int, val userName: String, val userImg: String
)

/*
 * Immutable login result carrying a token string and a userCount number.
 */
package com.telravex.yjjkhealth.login.bean

data class UserBean(
    val token: String, val userCount: Int
)

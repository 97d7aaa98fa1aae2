/*
 * Response envelope with a nullable payload, a message, a code string and a success flag.
 */
package com.telravex.yjjkhealth.base

data class Result<T>(
    val data: T?,
    val message: String,
    val code: String,
    val success: Boolean
)

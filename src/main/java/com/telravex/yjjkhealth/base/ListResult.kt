/*
 * A response wrapper holding a list payload that may be null, a message, a code and a success
 * flag.
 */
package com.telravex.yjjkhealth.base

data class ListResult<T>(
    val data: List<T>?,
    val message: String,
    val code: String,
    val success: Boolean
)

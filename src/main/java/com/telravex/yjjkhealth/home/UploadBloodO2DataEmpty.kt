/*
 * Shared no-argument action; its invoke body is empty and has no effect.
 */
package com.telravex.yjjkhealth.home

object UploadBloodO2DataEmpty : () -> Unit {
    override fun invoke() {
    }
}

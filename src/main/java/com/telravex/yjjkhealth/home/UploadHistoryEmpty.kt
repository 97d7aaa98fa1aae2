/*
 * Shared singleton action whose invoke does nothing when it is called.
 */
package com.telravex.yjjkhealth.home

object UploadHistoryEmpty : () -> Unit {
    override fun invoke() {
    }
}

/*
 * Singleton no-argument action whose invoke performs no work when called.
 */
package com.telravex.yjjkhealth.home

object UploadEcgDataEmpty : () -> Unit {
    override fun invoke() {
    }
}

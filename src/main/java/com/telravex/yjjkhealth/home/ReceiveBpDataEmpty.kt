/*
 * Singleton no-argument action whose invoke does nothing at all.
 */
package com.telravex.yjjkhealth.home

object ReceiveBpDataEmpty : () -> Unit {
    override fun invoke() {
    }
}

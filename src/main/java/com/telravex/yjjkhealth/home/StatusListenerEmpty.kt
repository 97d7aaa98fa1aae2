/*
 * Singleton no-argument action; invoking it has no effect whatsoever.
 */
package com.telravex.yjjkhealth.home

object StatusListenerEmpty : () -> Unit {
    override fun invoke() {
        //do nothing
    }
}

/*
 * Wraps a supplied callback and runs it unchanged on each invocation.
 */
package com.telravex.yjjkhealth.home

class PermissionInfoPopAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}

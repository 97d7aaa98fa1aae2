/*
 * Singleton no-argument function object whose invoke does nothing.
 */
package com.telravex.yjjkhealth.home

internal object GetUserHeartWarnEmpty : () -> Unit {
	override fun invoke() {
	}
}

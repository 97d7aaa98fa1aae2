/*
 * Singleton no-argument function object whose invoke does nothing.
 */
package com.telravex.yjjkhealth.home

internal object GetUserBloodPressWarnEmpty : () -> Unit {
	override fun invoke() {
	}
}

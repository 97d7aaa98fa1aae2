/*
 * Singleton no-argument function object whose invoke does nothing.
 */
package com.telravex.yjjkhealth.home

internal object GetUserBloodO2WarnEmpty : () -> Unit {
	override fun invoke() {
	}
}

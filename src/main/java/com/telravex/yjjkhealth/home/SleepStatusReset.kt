/*
 * Sets the shared IntRef to 0, so its other holders see the reset.
 */
package com.telravex.yjjkhealth.home

import kotlin.jvm.internal.Ref

internal class SleepStatusReset(
	private val state: Ref.IntRef,
) : () -> Unit {
	override fun invoke() {
		state.element = 0
	}
}

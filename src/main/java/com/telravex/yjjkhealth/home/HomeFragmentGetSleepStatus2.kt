package com.telravex.yjjkhealth.home

import kotlin.jvm.internal.Ref

/**
 * Resets the shared sleep status Ref to 0, the awake value.
 */
internal class HomeFragmentGetSleepStatus2(
	private val state: Ref.IntRef,
) : Function0<Unit> {
	override fun invoke(): Unit {
		state.element = 0
	}
}

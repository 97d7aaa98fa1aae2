package com.telravex.yjjkhealth.home

/**
 * Stateless singleton; invoking it has no effect.
 */
internal object HomeFragmentGetUserHeartWarn1 : Function0<Unit> {
	override fun invoke(): Unit {
	}
}

package com.telravex.yjjkhealth.home

/**
 * Stateless singleton whose invoke has no effect, for callers that need a callback.
 */
internal object HomeFragmentConnectLastBeltDevice2 : Function0<Unit> {
	override fun invoke(): Unit {
	}
}

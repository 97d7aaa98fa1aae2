package com.telravex.yjjkhealth.home

/**
 * Stateless singleton; invoking it does nothing and returns Unit.
 */
internal object HomeFragmentGetBleTempWarn1 : Function0<Unit> {
	override fun invoke(): Unit {
	}
}

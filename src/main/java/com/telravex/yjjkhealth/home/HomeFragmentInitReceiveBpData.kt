package com.telravex.yjjkhealth.home

/**
 * Forwards each blood pressure data map to the fragment unchanged.
 */
internal class HomeFragmentInitReceiveBpData(
	private val fragment: HomeFragment,
) : Function1<Map<String, Any>, Unit> {
	override fun invoke(map: Map<String, Any>) {
		fragment.receiveBpData(map)
	}
}

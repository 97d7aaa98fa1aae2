/*
 * Passes each received map straight to the fragment's receiveBpData method.
 */
package com.telravex.yjjkhealth.home

internal class BpDataForwarder(
	private val fragment: HomeFragment,
) : (Map<String, Any>) -> Unit {
	override fun invoke(map: Map<String, Any>) {
		fragment.receiveBpData(map)
	}
}

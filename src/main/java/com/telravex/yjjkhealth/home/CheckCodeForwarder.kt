/*
 * Passes each code and optional message to the fragment's checkCode method.
 */
package com.telravex.yjjkhealth.home

internal class CheckCodeForwarder(
	private val fragment: HomeFragment,
) : (Int, String?) -> Unit {
	override fun invoke(code: Int, message: String?) {
		fragment.checkCode(code, message)
	}
}

package com.telravex.yjjkhealth.home

/**
 * Passes result code and optional message straight to the fragment's check.
 */
internal class HomeFragmentInitCheckCode(
	private val fragment: HomeFragment,
) : Function2<Int, String?, Unit> {
	override fun invoke(code: Int, message: String?) {
		fragment.checkCode(code, message)
	}
}

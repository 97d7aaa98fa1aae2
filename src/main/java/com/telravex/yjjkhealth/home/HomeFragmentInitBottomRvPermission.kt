package com.telravex.yjjkhealth.home

import com.telravex.yjjkhealth.base.saveValueToSp

internal class HomeFragmentInitBottomRvPermission(
	private val fragment: HomeFragment,
) : Function0<Unit> {
	override fun invoke(): Unit {
		// Requests storage read and fine location together.
		fragment.requestPermission.launch(arrayOf("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION"))
		// Flag is saved right after launch, whatever the user answers.
		fragment.requireContext().saveValueToSp(key = "permission1", value = true)
	}
}

/*
 * Requests storage-read and fine-location permissions through the fragment's launcher, then stores
 * true under permission1.
 */
package com.telravex.yjjkhealth.home

import android.Manifest
import com.telravex.yjjkhealth.base.saveValueToSp

internal class GoSearchAction(
	private val fragment: HomeFragment,
) : () -> Unit {
	override fun invoke() {
		fragment.requestPermission.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION))
		// The flag is stored as soon as launch returns, whatever the user later answers.
		fragment.requireContext().saveValueToSp(key = "permission1", value = true)
	}
}

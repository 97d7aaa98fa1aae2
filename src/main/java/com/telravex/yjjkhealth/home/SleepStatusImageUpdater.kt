/*
 * Takes a status byte and stores it in the shared int ref. Status 0 shows the wake image, 1 shows
 * the sleeping image, and any other value hides the image.
 */
package com.telravex.yjjkhealth.home

import android.view.View
import com.telravex.yjjkhealth.R
import kotlin.jvm.internal.Ref

internal class SleepStatusImageUpdater(
	private val state: Ref.IntRef,
	private val fragment: HomeFragment,
) : (Byte) -> Unit {
	override fun invoke(status: Byte) {
		// The byte is sign-extended, so a status above 127 is stored as a negative number; for
		// example, 0xFF becomes -1.
		state.element = status.toInt()
		if (state.element != 0) {
			if (state.element != 1) {
				fragment.fmBinding.sleepStatusImg.visibility = View.GONE
			} else {
				fragment.fmBinding.sleepStatusImg.setImageResource(R.drawable.ic_sleeping)
			}
		} else {
			fragment.fmBinding.sleepStatusImg.setImageResource(R.drawable.ic_wake)
		}
	}
}

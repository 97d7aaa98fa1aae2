package com.telravex.yjjkhealth.home

import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.databinding.FragmentHomeBinding
import kotlin.jvm.internal.Ref

/**
 * Maps a sleep status byte to the status image: 0 awake, 1 sleeping, anything else hides it.
 */
internal class HomeFragmentGetSleepStatus1(
	private val state: Ref.IntRef,
	private val fragment: HomeFragment,
) : Function1<Byte, Unit> {
	override fun invoke(aByte: Byte) {
		// Stored in the shared Ref before branching, so other holders of it see the latest status.
		state.element = aByte.toInt()
		val it: Int = state.element
		if (it != 0) {
			// Branches 0 and 1 change only the image, not visibility.
			if (it != 1) {
				(fragment.fmBinding as FragmentHomeBinding).sleepStatusImg.setVisibility(8)
			} else {
				(fragment.fmBinding as FragmentHomeBinding).sleepStatusImg.setImageResource(R.drawable.ic_sleeping)
			}
		} else {
			(fragment.fmBinding as FragmentHomeBinding).sleepStatusImg.setImageResource(R.drawable.ic_wake)
		}
	}
}

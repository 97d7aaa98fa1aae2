package com.telravex.yjjkhealth.home

import android.animation.Animator

import androidx.appcompat.widget.AppCompatTextView

internal class HomeFragmentGetTempViewAnimatorDoOnEnd1(
	private val view: AppCompatTextView,
) : Animator.AnimatorListener {
	/**
	 * Only the background is cleared on normal end; alpha is left as the animation set it.
	 */
	override fun onAnimationEnd(animation: Animator) {
		view.background = null
	}

	override fun onAnimationCancel(animation: Animator) {
	}

	override fun onAnimationRepeat(animation: Animator) {
	}

	override fun onAnimationStart(animation: Animator) {
	}

}

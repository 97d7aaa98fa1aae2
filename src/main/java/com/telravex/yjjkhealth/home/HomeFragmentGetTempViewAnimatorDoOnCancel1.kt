package com.telravex.yjjkhealth.home

import android.animation.Animator

import androidx.appcompat.widget.AppCompatTextView

internal class HomeFragmentGetTempViewAnimatorDoOnCancel1(
	private val view: AppCompatTextView,
) : Animator.AnimatorListener {
	/**
	 * A cancelled animation may stop mid-fade, so opacity is restored to fully opaque.
	 */
	override fun onAnimationCancel(animation: Animator) {
		view.setAlpha(1.0f)
		// Background is cleared as well.
		view.background = null
	}

	override fun onAnimationEnd(animation: Animator) {
	}

	override fun onAnimationRepeat(animation: Animator) {
	}

	override fun onAnimationStart(animation: Animator) {
	}

}

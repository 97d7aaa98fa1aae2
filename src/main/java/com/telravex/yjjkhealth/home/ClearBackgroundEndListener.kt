/*
 * Animator listener that removes the text view's background when an animation ends. The start,
 * repeat and cancel callbacks do nothing.
 */
package com.telravex.yjjkhealth.home

import android.animation.Animator

import androidx.appcompat.widget.AppCompatTextView

internal class ClearBackgroundEndListener(
	private val view: AppCompatTextView,
) : Animator.AnimatorListener {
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

/*
 * Restores the text view to full opacity and no background when an animation is cancelled. End,
 * start and repeat do nothing.
 */
package com.telravex.yjjkhealth.home

import android.animation.Animator

import androidx.appcompat.widget.AppCompatTextView

internal class ResetAlphaCancelListener(
	private val view: AppCompatTextView,
) : Animator.AnimatorListener {
	override fun onAnimationCancel(animation: Animator) {
		// An alpha of 1.0f undoes any partial fade left by the cancel.
		view.alpha = 1.0f
		view.background = null
	}

	override fun onAnimationEnd(animation: Animator) {
	}

	override fun onAnimationRepeat(animation: Animator) {
	}

	override fun onAnimationStart(animation: Animator) {
	}

}

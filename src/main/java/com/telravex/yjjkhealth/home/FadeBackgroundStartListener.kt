/*
 * Animator listener that gives the text view the background_alpha drawable when an animation
 * starts. The other callbacks do nothing.
 */
package com.telravex.yjjkhealth.home

import android.animation.Animator

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.telravex.yjjkhealth.R

internal class FadeBackgroundStartListener(
	private val view: AppCompatTextView,
	private val fragment: HomeFragment,
) : Animator.AnimatorListener {
	override fun onAnimationStart(animation: Animator) {
		// A fragment that is not attached has a null context, so the background is cleared instead
		// of the drawable being loaded.
		val context = fragment.context
		view.background = if (context != null) ContextCompat.getDrawable(context, R.drawable.background_alpha) else null
	}

	override fun onAnimationCancel(animation: Animator) {
	}

	override fun onAnimationEnd(animation: Animator) {
	}

	override fun onAnimationRepeat(animation: Animator) {
	}

}

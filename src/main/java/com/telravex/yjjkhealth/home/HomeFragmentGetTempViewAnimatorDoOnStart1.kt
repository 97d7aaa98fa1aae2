package com.telravex.yjjkhealth.home

import android.animation.Animator
import android.content.Context

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.telravex.yjjkhealth.R

internal class HomeFragmentGetTempViewAnimatorDoOnStart1(
	private val view: AppCompatTextView,
	private val fragment: HomeFragment,
) : Animator.AnimatorListener {
	/**
	 * Applies the fading background when the animation starts.
	 */
	override fun onAnimationStart(animation: Animator) {
		val context: Context? = fragment.getContext()
		// A detached fragment has no context, so the background is cleared instead.
		view.background = if (context != null) ContextCompat.getDrawable(context, R.drawable.background_alpha) else null
	}

	override fun onAnimationCancel(animation: Animator) {
	}

	override fun onAnimationEnd(animation: Animator) {
	}

	override fun onAnimationRepeat(animation: Animator) {
	}

}

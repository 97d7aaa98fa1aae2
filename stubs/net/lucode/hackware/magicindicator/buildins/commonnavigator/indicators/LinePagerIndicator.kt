// Stand-in for MagicIndicator (not on Maven Central): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

/** A line at the bottom under the current title; its ends follow the pager offset through the interpolators. */
class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    var mode = 0
    var lineHeight = 6f
    var lineWidth = 0f
    var roundRadius = 0f
    var startInterpolator: Interpolator = LinearInterpolator()
    var endInterpolator: Interpolator = LinearInterpolator()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var position = 0
    private var offset = 0f
    private var count = 0

    fun setColors(vararg colors: Int) {
        // Only the first colour counts, unlike the library, which blends colours page to page
        // while scrolling.
        paint.color = colors.firstOrNull() ?: paint.color
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, totalCount: Int) {
        this.position = position
        offset = positionOffset
        count = totalCount
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (count == 0) return
        val cell = width / count.toFloat()
        // Other modes span a whole even cell, not the library's measured title edges.
        val w = if (mode == MODE_EXACTLY) lineWidth else cell
        val left = (position + startInterpolator.getInterpolation(offset) + 0.5f) * cell - w / 2
        val right = (position + endInterpolator.getInterpolation(offset) + 0.5f) * cell + w / 2
        canvas.drawRoundRect(RectF(left, height - lineHeight, right, height.toFloat()), roundRadius, roundRadius, paint)
    }

    companion object {
        const val MODE_EXACTLY = 2
    }
}

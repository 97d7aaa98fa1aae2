// Stand-in for RangeSeekBar (not on Maven Central): only the members this app calls.
package com.jaygoo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.telravex.yjjkhealth.R
import kotlin.math.abs
import kotlin.math.roundToInt

interface OnRangeChangedListener {
    fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean)
    fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean)
    fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean)
}

/** A track with one thumb, or two when the layout sets app:rsb_mode="range"; values snap to the interval. */
class RangeSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val leftSeekBar = SeekBar(this)
    val rightSeekBar = SeekBar(this)
    private val range: Boolean
    private var min = 0f
    private var max = 100f
    private var interval = 0f
    private var listener: OnRangeChangedListener? = null
    private var touched: SeekBar? = null
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 12 * density; textAlign = Paint.Align.CENTER }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar)
        range = a.getInt(R.styleable.RangeSeekBar_rsb_mode, 1) == 2
        a.recycle()
        rightSeekBar.value = max
    }

    /**
     * In this stub the third argument is a step, so values snap to multiples of it from min. In
     * the library, setRange's third argument is the smallest gap kept between the two thumbs.
     */
    fun setRange(min: Float, max: Float, interval: Float = 0f) {
        this.min = min
        this.max = max
        this.interval = interval
        setProgress(leftSeekBar.progress, rightSeekBar.progress)
    }

    fun setProgress(value: Float) = setProgress(value, rightSeekBar.progress)

    fun setProgress(left: Float, right: Float) {
        leftSeekBar.value = snap(left)
        rightSeekBar.value = snap(right).coerceAtLeast(leftSeekBar.progress)
        listener?.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, false)
        invalidate()
    }

    fun setIndicatorText(text: String) {
        leftSeekBar.setIndicatorText(text)
        rightSeekBar.setIndicatorText(text)
    }

    fun setOnRangeChangedListener(l: OnRangeChangedListener) {
        listener = l
    }

    private fun snap(v: Float): Float {
        val c = v.coerceIn(min, max)
        return if (interval > 0) (min + ((c - min) / interval).roundToInt() * interval).coerceAtMost(max) else c
    }

    private val pad get() = 16 * density
    private fun xOf(v: Float) = pad + (width - 2 * pad) * (if (max > min) (v - min) / (max - min) else 0f)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize((48 * density).toInt(), heightMeasureSpec))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val v = min + (event.x - pad) / (width - 2 * pad) * (max - min)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                touched = if (range && abs(event.x - xOf(rightSeekBar.progress)) < abs(event.x - xOf(leftSeekBar.progress))) rightSeekBar else leftSeekBar
                listener?.onStartTrackingTouch(this, touched === leftSeekBar)
            }
            MotionEvent.ACTION_MOVE -> touched?.let {
                it.value = if (it === leftSeekBar) snap(v).coerceAtMost(if (range) rightSeekBar.progress else max)
                else snap(v).coerceAtLeast(leftSeekBar.progress)
                listener?.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, true)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touched?.let {
                touched = null
                listener?.onStopTrackingTouch(this, it === leftSeekBar)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val y = height * 0.65f
        paint.strokeWidth = 4 * density
        paint.color = Color.LTGRAY
        canvas.drawLine(pad, y, width - pad, y, paint)
        paint.color = Color.rgb(0x3F, 0x8C, 0xF0)
        val l = xOf(leftSeekBar.progress)
        canvas.drawLine(if (range) l else pad, y, if (range) xOf(rightSeekBar.progress) else l, y, paint)
        for (bar in if (range) listOf(leftSeekBar, rightSeekBar) else listOf(leftSeekBar)) {
            val x = xOf(bar.progress)
            val r = (10 * density).toInt()
            val d = if (bar.thumb != 0) ContextCompat.getDrawable(context, bar.thumb) else null
            if (d != null) {
                d.setBounds((x - r).toInt(), (y - r).toInt(), (x + r).toInt(), (y + r).toInt())
                d.draw(canvas)
            } else canvas.drawCircle(x, y, r.toFloat(), paint)
            paint.color = Color.DKGRAY
            canvas.drawText(bar.indicatorText ?: bar.progress.toInt().toString(), x, y - r - 6 * density, paint)
            paint.color = Color.rgb(0x3F, 0x8C, 0xF0)
        }
    }
}

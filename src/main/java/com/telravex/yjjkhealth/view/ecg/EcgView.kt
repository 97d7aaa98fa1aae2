/*
 * Plots the newest ECG samples held in a ring buffer.
 */
package com.telravex.yjjkhealth.view.ecg

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs

/**
 * ECG trace of the last CAPACITY samples, scaled to the largest amplitude shown; optional grid.
 */
class EcgView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /** 1: newest sample at the right edge; otherwise at the left. */
    var drawDirection = 1
    var showMarkPoint = false
    private var showStandard = true
    /**
     * Ring buffer: before it wraps, slots 0 until count are exactly the written ones; after that,
     * count is CAPACITY and every slot is live.
     */
    private val samples = IntArray(CAPACITY)
    private var count = 0
    /**
     * Next slot to write; the newest sample sits at head - 1.
     */
    private var head = 0
    private val line = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.rgb(0x2E, 0x9E, 0x5B); strokeWidth = 2f }
    private val grid = Paint().apply { color = Color.rgb(0xF5, 0xC6, 0xC6) }
    private val path = Path()

    fun showStandard(show: Boolean) {
        showStandard = show
        invalidate()
    }

    fun add(values: IntArray) {
        for (v in values) {
            samples[head] = v
            head = (head + 1) % CAPACITY
            if (count < CAPACITY) count++
        }
        invalidate()
    }

    fun clear() {
        // Old values stay in samples but are never read while count is 0.
        count = 0
        head = 0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (showStandard) {
            val step = 10 * resources.displayMetrics.density
            var x = 0f
            while (x < width) { canvas.drawLine(x, 0f, x, height.toFloat(), grid); x += step }
            var y = 0f
            while (y < height) { canvas.drawLine(0f, y, width.toFloat(), y, grid); y += step }
        }
        if (count == 0) return
        // Starts at 1 so an all-zero trace does not divide by zero.
        var peak = 1
        for (i in 0 until count) peak = maxOf(peak, abs(samples[i]))
        // 1000 samples span the full width; a width of 999 px gives 1 px per sample.
        val dx = width / (CAPACITY - 1f)
        val mid = height / 2f
        // The largest amplitude reaches 45% of the height from the middle: height 200 and peak 500
        // give scale 0.18, so a sample of 500 lands at y = 100 - 90 = 10.
        val scale = height * 0.45f / peak
        path.reset()
        for (age in 0 until count) {
            // Adding CAPACITY keeps the index non-negative: with head 0, age 0 reads slot 999.
            val v = samples[(head - 1 - age + CAPACITY) % CAPACITY]
            // Age grows away from the newest edge, so with direction 1 older samples move left.
            val x = if (drawDirection == 1) width - age * dx else age * dx
            val y = mid - v * scale
            if (age == 0) {
                path.moveTo(x, y)
                // Only the newest sample gets the mark point.
                if (showMarkPoint) canvas.drawCircle(x, y, 4f, line)
            } else path.lineTo(x, y)
        }
        canvas.drawPath(path, line)
    }

    private companion object {
        const val CAPACITY = 1000
    }
}

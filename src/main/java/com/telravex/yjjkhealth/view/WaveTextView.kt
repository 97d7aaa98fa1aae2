/*
 * A TextView that paints a backdrop behind its own text. While awake it draws three concentric
 * stroked rings in one hue with rising alpha; while asleep it draws a fixed label instead. Setting
 * sleepState switches the mode and invalidates the view to force a redraw. onDraw recolors the
 * paint through changePaintColor before each ring, and the TextView's own content is drawn last.
 */
package com.telravex.yjjkhealth.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.telravex.yjjkhealth.base.dp
import com.telravex.yjjkhealth.base.sp
import kotlin.math.min

class WaveTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : AppCompatTextView(context, attributeSet) {



    private var isSleep = false

    /**
     * These are six-digit RGB strings, so the two alpha digits inserted after '#' make a valid
     * eight-digit color.
     */
    private val wakeColor = "#00D4FF"
    private val sleepColor = "#0085FF"

    private val clickTextColor = Color.WHITE

    private val label = "长按"
    /**
     * textPaint's initializer fills this in. Kotlin runs property initializers in declaration
     * order, so it must be declared before textPaint.
     */
    private val textBound = Rect()

    var sleepState: Boolean
        get() = isSleep
        set(value) {
            isSleep = value
            invalidate()
        }

    private val paint = Paint().apply {
        isDither = true
        isAntiAlias = true
        strokeWidth = 1f.dp
        style = Paint.Style.STROKE
    }

    private val textPaint = Paint().apply {
        isDither = true
        isAntiAlias = true
        strokeWidth = 1f.dp
        style = Paint.Style.FILL
        // textSize is set before getTextBounds so the measured bounds match the drawn 12sp label.
        textSize = 12f.sp
        color = clickTextColor
        getTextBounds(label, 0, label.length, textBound)
    }

    override fun onDraw(canvas: Canvas) {
        canvas?.let {
            // The center uses the smaller half-side, while the ring radii come from half the
            // width.
            val compareRadius = min(width / 2, height / 2).toFloat()
            val centerX = compareRadius
            val centerY = compareRadius

            for (index in 0 until 3) {
                changePaintColor(index)

                val halfStroke = paint.strokeWidth / 2

                // Subtracting half the stroke keeps the outer ring inside the view. For example,
                // with width 200 and a 3-pixel stroke, drawRadius is 98.5 and the rings have radii
                // 98.5, 75.8 and 51.2.
                val drawRadius = (width / 2) - halfStroke
                val canvasRadius = when (index) {
                    0 -> {
                        1f * drawRadius
                    }
                    1 -> {
                        0.77f * drawRadius
                    }
                    2 -> {
                        0.52f * drawRadius
                    }
                    else -> throw Exception("参数异常")
                }
                if (!isSleep) {
                    canvas.drawCircle(
                        centerX,
                        centerY,
                        canvasRadius,
                        paint
                    )
                } else {
                    // x centers the label horizontally on drawRadius. y is the text baseline: 1.64
                    // radii down plus half the text height.
                    canvas.drawText(
                        label,
                        drawRadius -
                                textBound.width() / 2,
                        drawRadius * 1.64f + (textBound.height() / 2),
                        textPaint
                    )
                }
            }
        }
        // This runs after the custom drawing so the TextView's text appears above the rings or
        // label.
        super.onDraw(canvas)
    }

    private fun changePaintColor(index: Int) {
        val baseColor = if (isSleep) sleepColor else wakeColor
        val sb = StringBuilder(baseColor)
        if (!isSleep) {
            // Prefix alpha digits after '#' so each ring gets its own transparency
            val alpha = ((index + 1) * 0.3f * 100).toInt()
            // The index gives alpha digits 30, 60 and 90. parseColor reads them as hex, so index 0
            // yields "#3000D4FF" with alpha 0x30 (48 of 255).
            sb.insert(1, "$alpha")
        }
        val color = Color.parseColor(sb.toString())
        paint.color = color
    }

}

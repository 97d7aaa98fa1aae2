/*
 * Draws a thin outer circle, then a filled circle with an S-shaped wave cut out of it, then three
 * red marker dots. The wave path is rebuilt on each draw from the view size. Inside a layer,
 * DST_OUT on the wave paint removes only circle pixels. The xfermode on the shared wave paint is
 * cleared at the end of the draw.
 */
package com.telravex.yjjkhealth.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

class CircleWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr : Int = 0
) : View(context,attrs,defStyleAttr){

    private val outCirclePaint = Paint().also {   // 大的外圆环
        it.strokeWidth = 2f
        it.color = Color.parseColor("#193E70")
        it.isDither = true
        it.isAntiAlias = true
        it.style = Paint.Style.STROKE
    }

    /**
     * With a round cap and a 20 px stroke, each drawPoint makes a dot 20 px across.
     */
    private val pointPaint = Paint().also {
        it.color = Color.RED
        it.strokeWidth = 20f
        it.style = Paint.Style.FILL
        it.strokeCap = Paint.Cap.ROUND
    }

    private val mode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    /**
     * 背景包裹整个圆的背景画笔
     * */
    private val bgCirclePaint :Paint  by lazy {
        Paint().also {
            it.color = Color.parseColor("#C9E1FF")
            it.isDither = true
            it.isAntiAlias = true
        }
    }

    /**
     * 图形的高度
     * */
    private val waveHeight = 30f

    /**
     * 曲线的画笔
     * */
    private val wavePaint :Paint  by lazy {
        Paint().also {
            it.color = Color.parseColor("#C9E1FF")
            it.style = Paint.Style.FILL
            it.isDither = true
            it.isAntiAlias = true
        }
    }

    /**
     * 曲线的路径
     * */
    private val wavePath by lazy { Path() }

    override fun onDraw(canvas: Canvas) {
        drawOutCircle(outCirclePaint,canvas)
        // The path is rebuilt on each draw. It starts at the left edge on the horizontal midline.
        wavePath.reset()
        wavePath.moveTo(0f,height / 2f)
        // The first half dips below the midline by width/4 and returns to the center; the second
        // half rises above it to the right edge. For a 400 by 400 view the control points are
        // (100, 300) and (300, 100).
        wavePath.quadTo(width / 4f,height / 2f + width / 4f,width / 2f,height / 2f)
        wavePath.quadTo(width / 4f * 3,height / 2f - width / 4f,width.toFloat(),height / 2f)

        // The circle and the wave share a layer, so the wave cuts only the circle.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawCircle(width / 2f,height / 2f,width / 2f,bgCirclePaint)

         wavePaint.xfermode = mode
        // Filling the open path closes it back along the midline, so DST_OUT clears the lower-left
        // and upper-right lobes between the curve and the midline from the circle.
        canvas.drawPath(wavePath,wavePaint)
        canvas.restoreToCount(layer)
        // Marks the wave's start, first control point and midpoint; they are drawn after the layer
        // so the cut does not hide them.
        canvas.drawPoint(0f,height / 2f,pointPaint)
        canvas.drawPoint(width / 4f,height / 2f + width / 4f,pointPaint)
        canvas.drawPoint(width / 2f,height / 2f,pointPaint)

        wavePaint.xfermode = null
    }

    private fun drawOutCircle(outCirclePaint: Paint,canvas: Canvas){
        // The radius shrinks by the stroke width, giving 198 for width 400 and a 2 px stroke, so
        // the stroke stays inside the view.
        canvas.drawCircle(width / 2f,height / 2f,width / 2f - outCirclePaint.strokeWidth,outCirclePaint)
    }
}

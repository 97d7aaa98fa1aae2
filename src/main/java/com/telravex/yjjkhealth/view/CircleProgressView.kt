/*
 * Draws a square ring progress indicator: a full background ring, an arc for the current
 * percentage on top of it, and optional centered text. In init, XML attributes supply colors,
 * stroke width, start angle, text and initial progress, and these are copied into three paints
 * that onDraw reads. Each setter updates its stored value and the matching paint, then
 * invalidates, so the next onDraw uses the new value. onMeasure keeps the view square, so the arc
 * rectangle is a circle.
 */
package com.telravex.yjjkhealth.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.telravex.yjjkhealth.R
import kotlin.math.min

class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Reused on every draw as the ring's bounds, inset by half the stroke width.
     */
    private val rectF by lazy { RectF() }
    /**
     * Filled by drawText with the measured text bounds, whose height sets the baseline.
     */
    private val textBound by lazy { Rect() }

    private var bcColor: Int = Color.LTGRAY   //圆环背景的颜色
    private var pgColor: Int = Color.GREEN    //圆环进度的颜色
    private var textColor :Int = Color.YELLOW
    private val progressPaint: Paint by lazy {
        Paint().also {
            it.isAntiAlias = true
            it.isDither = true
            it.style = Paint.Style.STROKE
            it.color = Color.BLUE
        }
    }
    private val backgroundPaint: Paint by lazy {
        Paint().also {
            it.isAntiAlias = true
            it.isDither = true
            it.style = Paint.Style.STROKE
            it.color = Color.BLACK
        }
    }
    private val textPaint : Paint by lazy {
        Paint().also {
            it.isAntiAlias = true
            it.isDither = true
            it.style = Paint.Style.FILL
            it.color = Color.RED
            it.textSize = 40f
        }
    }

    /**
     * Degrees where both arcs begin; on the Android canvas 0 points to three o'clock and angles
     * grow clockwise.
     */
    private var startAngle = 0f //开始的角度
    private var centerText: String? = null // 圆中间的文字

    private var pgWidth = 0f //进度条的厚度
    private var textSize = 0f  //文字的字体大小
    /**
     * Percentage from 0 to 100, which onDraw turns into a sweep angle.
     */
    private var progress = 0f   //当前的进度


    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CircleProgressView,
            defStyleAttr,
            0
        )
        typedArray.run {
            startAngle = getFloat(R.styleable.CircleProgressView_circle_angle, 0f)
            centerText = getString(R.styleable.CircleProgressView_circle_text)
            bcColor = getColor(R.styleable.CircleProgressView_circle_background_color, Color.LTGRAY)
            pgColor = getColor(R.styleable.CircleProgressView_circle_color, Color.GREEN)
            pgWidth = getDimension(R.styleable.CircleProgressView_circle_w, 0f)
            textSize = getDimension(R.styleable.CircleProgressView_circle_text_size, 0f)
            textColor = getColor(R.styleable.CircleProgressView_circle_text_color, Color.YELLOW)
            progress = getFloat(R.styleable.CircleProgressView_circle_progress, 0f)
            recycle()
        }

        // Both rings get one stroke width, so the progress arc lies exactly over the background
        // ring.
        progressPaint.strokeWidth = pgWidth
        backgroundPaint.strokeWidth = pgWidth
        progressPaint.color = pgColor
        backgroundPaint.color = bcColor
        textPaint.textSize = textSize
        textPaint.color = textColor

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val wSize = MeasureSpec.getSize(widthMeasureSpec)
        val hSize = MeasureSpec.getSize(heightMeasureSpec)

        // Takes the smaller side, so 300 by 200 becomes 200 by 200 and the ring stays circular.
        val size = min(hSize, wSize)
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        // A stroke is centered on its path, so insetting by half its width keeps the ring inside
        // the view; a 20 px stroke gives a 10 px inset.
        val padding = backgroundPaint.strokeWidth / 2

        rectF.set(0f + padding, 0 + padding, width - padding, height - padding)
        canvas.drawArc(rectF, startAngle, 360F, false, backgroundPaint)
        // Sweep is progress * 360 / 100, so 25 gives 90 degrees; it is drawn after the background
        // so it covers that part of the ring.
        canvas.drawArc(rectF, startAngle, progress * 360f / 100, false, progressPaint)
        centerText?.let {
            drawText(it,canvas)
        }

    }

    private fun drawText(text : String, canvas: Canvas){
        // drawText takes the left edge and the baseline. Subtracting half the measured width
        // centers the text horizontally, and adding half the bounds height lowers the baseline so
        // the text sits near the middle.
        val txtW = textPaint.measureText(text)
        textPaint.getTextBounds(text,0,text.length,textBound)
        canvas.drawText(text,width/2 - txtW / 2,
            (height/2 + textBound.height() /2).toFloat() ,textPaint)
    }

    /**
     * 设置当前进度
     * */
    fun setProgress(percent: Float){
        // Stored as given, without clamping, then redrawn.
        progress = percent
        this.invalidate()
    }

    fun setProgressWidth(width: Float){
        pgWidth = width
        // Both paints change so the rings keep one thickness, and onDraw's inset follows the new
        // width through backgroundPaint.
        progressPaint.strokeWidth = width
        backgroundPaint.strokeWidth = width
        this.invalidate()
    }

    fun setProgressBackgroundColor(color : Int){
        bcColor = color
        backgroundPaint.color = color
        this.invalidate()
    }

    fun setProgressColor(color : Int){
        pgColor = color
        progressPaint.color = color
        this.invalidate()
    }

    fun setCenterText(text : String){
        centerText = text
        this.invalidate()
    }
}

// Stand-in for CalendarView by haibin (not on Maven Central): only the members this app calls.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import kotlin.math.abs

/** A day of the calendar; months count from 1. */
class Calendar {
    var year = 0
    var month = 0
    var day = 0
    var schemeColor = 0

    val timeInMillis: Long
        get() = java.util.Calendar.getInstance().apply { clear(); set(year, month - 1, day) }.timeInMillis

    override fun toString() = "%04d%02d%02d".format(year, month, day)
}

/** Holds the calendar and the content below it. */
open class CalendarLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * The library's CalendarLayout can fold the month into a week when the content below is
     * dragged. This stub only stacks its children vertically and never calls isScrollToTop.
     */
    init {
        orientation = VERTICAL
    }

    interface CalendarScrollView {
        fun isScrollToTop(): Boolean
    }
}

/** One month as a grid of days: tap selects a day, a sideways swipe turns the month, marked days get a dot. */
class CalendarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    interface OnCalendarSelectListener {
        /**
         * Never called in this stub, which has no date range, whereas the library calls it when a
         * day outside the set range is tapped.
         */
        fun onCalendarOutOfRange(calendar: Calendar)
        fun onCalendarSelect(calendar: Calendar?, isClick: Boolean)
    }

    interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int)
    }

    private val today = java.util.Calendar.getInstance()
    val curYear get() = today[java.util.Calendar.YEAR]
    val curMonth get() = today[java.util.Calendar.MONTH] + 1
    val curDay get() = today[java.util.Calendar.DAY_OF_MONTH]
    var selectedCalendar = day(curYear, curMonth, curDay)
        private set
    private var year = curYear
    private var month = curMonth
    private var schemes: Map<String, Calendar> = emptyMap()
    private var selectListener: OnCalendarSelectListener? = null
    private var monthListener: OnMonthChangeListener? = null
    private var downX = 0f
    private var downY = 0f
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = 14 * density }

    private fun day(y: Int, m: Int, d: Int) = Calendar().apply { year = y; month = m; day = d }

    // Only the shown month's days are ever drawn.
    fun setOnlyCurrentMode() {}

    fun setOnCalendarSelectListener(l: OnCalendarSelectListener) {
        selectListener = l
    }

    fun setOnMonthChangeListener(l: OnMonthChangeListener) {
        monthListener = l
    }

    fun setSchemeDate(map: Map<String, Calendar>) {
        schemes = map
        invalidate()
    }

    private val first get() = java.util.Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }
    private val offset get() = first[java.util.Calendar.DAY_OF_WEEK] - 1
    private val days get() = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(w, resolveSize((6 * 44 * density).toInt(), heightMeasureSpec))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> { downX = event.x; downY = event.y }
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                if (abs(dx) > width / 4) {
                    // A swipe wider than a quarter of the width turns the month at once; the
                    // library pages months in a scrolling pager instead.
                    val c = first.apply { add(java.util.Calendar.MONTH, if (dx < 0) 1 else -1) }
                    year = c[java.util.Calendar.YEAR]
                    month = c[java.util.Calendar.MONTH] + 1
                    invalidate()
                    monthListener?.onMonthChange(year, month)
                } else {
                    val cell = (event.y / (height / 6f)).toInt() * 7 + (event.x / (width / 7f)).toInt()
                    val d = cell - offset + 1
                    if (d in 1..days) {
                        selectedCalendar = day(year, month, d)
                        invalidate()
                        selectListener?.onCalendarSelect(selectedCalendar, true)
                    }
                }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val cw = width / 7f
        val ch = height / 6f
        for (d in 1..days) {
            val cell = d - 1 + offset
            val x = (cell % 7 + 0.5f) * cw
            val y = (cell / 7 + 0.5f) * ch
            val key = day(year, month, d).toString()
            if (key == selectedCalendar.toString()) {
                paint.color = Color.rgb(0x3F, 0x8C, 0xF0)
                canvas.drawCircle(x, y, ch / 2.4f, paint)
            }
            schemes[key]?.let {
                paint.color = it.schemeColor
                canvas.drawCircle(x, y + ch / 3.5f, 3 * density, paint)
                paint.style = Paint.Style.STROKE
                paint.color = Color.GRAY
                canvas.drawCircle(x, y + ch / 3.5f, 3 * density, paint)
                paint.style = Paint.Style.FILL
            }
            paint.color = if (key == selectedCalendar.toString()) Color.WHITE else Color.DKGRAY
            canvas.drawText(d.toString(), x, y - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }
}

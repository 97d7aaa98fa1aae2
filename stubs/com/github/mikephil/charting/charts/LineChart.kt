// Stand-in for MPAndroidChart (not on Maven Central): only the members this app calls.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight

/** Draws each data set as a polyline scaled to the data's bounds; a tap shows the marker at the nearest point. */
class LineChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var data: LineData? = null
        set(value) {
            field = value
            highlighted = null
        }
    var marker: MarkerView? = null
    private var highlighted: Entry? = null
    private val pad = 16 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 3f }
    private val colors = intArrayOf(Color.rgb(0x3F, 0x8C, 0xF0), Color.rgb(0xF0, 0x6C, 0x3F), Color.rgb(0x2E, 0x9E, 0x5B))

    fun clear() {
        data = null
        invalidate()
    }

    private val entries get() = data?.dataSets?.flatMap { it.entries }.orEmpty()

    private fun bounds(): FloatArray {
        val e = entries
        val b = floatArrayOf(e.minOf { it.x }, e.maxOf { it.x }, e.minOf { it.y }, e.maxOf { it.y })
        if (b[1] == b[0]) b[1] += 1f
        if (b[3] == b[2]) b[3] += 1f
        return b
    }

    private fun px(e: Entry, b: FloatArray) =
        floatArrayOf(pad + (width - 2 * pad) * (e.x - b[0]) / (b[1] - b[0]), height - pad - (height - 2 * pad) * (e.y - b[2]) / (b[3] - b[2]))

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && entries.isNotEmpty()) {
            val b = bounds()
            highlighted = entries.minByOrNull { kotlin.math.abs(px(it, b)[0] - event.x) }
            invalidate()
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        // No entries leaves the view blank here, whereas MPAndroidChart draws its "No chart data
        // available." text.
        if (entries.isEmpty()) return
        val b = bounds()
        // Only lines and point dots are drawn, with no axes, grid, labels, legend or description,
        // all of which MPAndroidChart draws by default.
        data?.dataSets?.forEachIndexed { i, set ->
            val path = Path()
            set.entries.sortedBy { it.x }.forEachIndexed { j, e ->
                val p = px(e, b)
                if (j == 0) path.moveTo(p[0], p[1]) else path.lineTo(p[0], p[1])
                paint.color = colors[i % colors.size]
                canvas.drawCircle(p[0], p[1], 3f, paint)
            }
            canvas.drawPath(path, paint)
        }
        val e = highlighted ?: return
        val m = marker ?: return
        val p = px(e, b)
        m.refreshContent(e, Highlight(e.x, e.y))
        val off = m.getOffset()
        canvas.save()
        canvas.translate(p[0] + off.x, p[1] + off.y)
        m.draw(canvas)
        canvas.restore()
    }
}

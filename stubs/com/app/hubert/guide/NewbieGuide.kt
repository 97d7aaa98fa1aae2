// Stand-in for NewbieGuide (not on Maven Central): only the members this app calls.
package com.app.hubert.guide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.app.hubert.guide.model.GuidePage

object NewbieGuide {
    fun with(fragment: Fragment) = Builder(fragment)

    class Builder(private val fragment: Fragment) {
        // An empty label is accepted and counted like any other in this stub, whereas
        // NewbieGuide's builder throws when setLabel was never called.
        private var label = ""
        private var showCounts = 1
        private var alwaysShow = false
        private val pages = mutableListOf<GuidePage>()

        fun setLabel(label: String) = apply { this.label = label }
        fun setShowCounts(count: Int) = apply { showCounts = count }
        fun alwaysShow(b: Boolean) = apply { alwaysShow = b }
        fun addGuidePage(page: GuidePage) = apply { pages += page }

        /** Covers the activity with the pages one by one, a tap going on; counted per label in prefs. */
        fun show() {
            val activity = fragment.requireActivity()
            val sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE)
            val shown = sp.getInt(label, 0)
            if (pages.isEmpty() || !alwaysShow && shown >= showCounts) return
            sp.edit().putInt(label, shown + 1).apply()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
            content.addView(GuideLayout(activity, pages), ViewGroup.LayoutParams(-1, -1))
        }
    }

    @SuppressLint("ViewConstructor")
    private class GuideLayout(context: Context, private val pages: List<GuidePage>) : FrameLayout(context) {
        private var index = -1
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0xB0, 0, 0, 0) }
        private val path = Path().apply { fillType = Path.FillType.EVEN_ODD }

        init {
            setWillNotDraw(false)
            setOnClickListener { next() }
            next()
        }

        private fun rectOf(v: View, pad: Int): RectF {
            val a = IntArray(2).also { v.getLocationInWindow(it) }
            val b = IntArray(2).also { getLocationInWindow(it) }
            val l = (a[0] - b[0]).toFloat()
            val t = (a[1] - b[1]).toFloat()
            return RectF(l - pad, t - pad, l + v.width + pad, t + v.height + pad)
        }

        private fun next() {
            removeAllViews()
            if (++index >= pages.size) {
                (parent as? ViewGroup)?.removeView(this)
                return
            }
            val page = pages[index]
            if (page.layoutRes != 0) LayoutInflater.from(context).inflate(page.layoutRes, this, true)
            page.highLights.forEach { h ->
                val guide = h.relativeGuide ?: return@forEach
                val v = LayoutInflater.from(context).inflate(guide.layout, this, false)
                addView(v)
                post {
                    val r = rectOf(h.view, h.padding)
                    v.x = when (guide.gravity) {
                        Gravity.LEFT -> r.left - v.width
                        Gravity.RIGHT -> r.right
                        else -> r.left
                    }
                    v.y = when (guide.gravity) {
                        Gravity.TOP -> r.top - v.height
                        Gravity.BOTTOM -> r.bottom
                        else -> r.top
                    }
                }
            }
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            path.reset()
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            pages.getOrNull(index)?.highLights?.forEach {
                path.addRoundRect(rectOf(it.view, it.padding), it.round.toFloat(), it.round.toFloat(), Path.Direction.CW)
            }
            canvas.drawPath(path, paint)
        }
    }
}

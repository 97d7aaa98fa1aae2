package com.telravex.yjjkhealth.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telravex.yjjkhealth.base.dip2px

/**
 * Spacing in dp for a "linear" list: side margin on both sides, edge above the first row, space above the others.
 */
class AllItemDecoration(type: String, private val side: Float, private val edge: Float, private val space: Float) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val ctx = parent.context
        val top = if (parent.getChildAdapterPosition(view) == 0) edge else space
        outRect.set(dip2px(ctx, side), dip2px(ctx, top), dip2px(ctx, side), 0)
    }
}

/*
 * Fills a RecyclerView's IAdapter from a list.
 */
package com.telravex.yjjkhealth.util

import androidx.recyclerview.widget.RecyclerView
import com.telravex.yjjkhealth.base.IAdapter

object RecyclerViewDataBinding {
    /**
     * Puts the list into the IAdapter of the RecyclerView and redraws it.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun bindData(rv: RecyclerView, data: List<Any?>?) {
        // Returns quietly when there is no adapter or it is not an IAdapter.
        val adapter = rv.adapter as? IAdapter<Any?, *> ?: return
        // Copies first, so clearing adapter.data cannot empty the source when both are the same
        // list; null becomes empty.
        val items = data?.toList() ?: emptyList()
        adapter.data.clear()
        adapter.data.addAll(items)
        adapter.notifyDataSetChanged()
    }

    @JvmName("bindDataTo")
    fun RecyclerView.bindData(data: List<Any?>?) = bindData(this, data)
}

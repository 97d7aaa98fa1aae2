/*
 * Generic RecyclerView adapter over data-binding rows, where subclasses supply the layout and
 * variable id for each view type. A holder's binding is inflated once and wired by
 * convertListener. Each bind then sets the item, runs convert and flushes the bindings.
 */
package com.telravex.yjjkhealth.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class IAdapter<T, B : ViewDataBinding> : RecyclerView.Adapter<IAdapter.Holder<B>>() {
    /**
     * Callers change this list directly and must notify the adapter themselves.
     */
    val data = mutableListOf<T>()

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun getDataBRId(viewType: Int): Int

    open fun convert(binding: B, position: Int, t: T?) {}

    open fun convertListener(vb: B) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<B> {
        val binding = DataBindingUtil.inflate<B>(LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false)
        convertListener(binding)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder<B>, position: Int) {
        // getOrNull gives null instead of throwing when position is out of range.
        val t = data.getOrNull(position)
        // Uses the view type the holder was created with, so each row type can bind a different
        // variable id.
        holder.binding.setVariable(getDataBRId(holder.itemViewType), t)
        convert(holder.binding, position, t)
        // Applies the bindings now, so the row is laid out with its data rather than on a later
        // frame.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = data.size

    class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
}

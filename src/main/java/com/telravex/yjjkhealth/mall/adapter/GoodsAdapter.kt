/*
 * Binds one goods item per row of whichever layout the caller passes, filling picture and name by
 * view id so either layout works, and routing row taps to the callback.
 */
package com.telravex.yjjkhealth.mall.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import coil.load
import com.telravex.yjjkhealth.BR
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.IAdapter
import com.telravex.yjjkhealth.mall.bean.GoodsItem

/** Goods rows of the mall tab (item_consumables or item_equipment_goods); a tap hands the goods to [click]. */
class GoodsAdapter(private val layoutId: Int, private val click: (GoodsItem) -> Unit) : IAdapter<GoodsItem, ViewDataBinding>() {
    /**
     * Every row uses the single layout given to the constructor, whatever the view type.
     */
    override fun getLayoutId(viewType: Int) = layoutId

    override fun getDataBRId(viewType: Int) = BR.item

    override fun convert(binding: ViewDataBinding, position: Int, t: GoodsItem?) {
        // A null item leaves the row untouched.
        t ?: return
        // The ?. lookups skip a view the layout lacks; a failed picture load shows the no-image
        // drawable.
        binding.root.findViewById<ImageView>(R.id.img)?.load(t.picturePrimary) { error(R.drawable.icon_no_img) }
        binding.root.findViewById<TextView>(R.id.name)?.text = t.name
        binding.root.setOnClickListener { click(t) }
    }
}

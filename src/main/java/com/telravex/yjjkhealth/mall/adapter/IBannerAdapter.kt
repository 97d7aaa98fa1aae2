/*
 * Feeds banner pages that each hold one ImageView showing a picture from the given URL list.
 */
package com.telravex.yjjkhealth.mall.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.telravex.yjjkhealth.R
import com.youth.banner.adapter.BannerAdapter

/** Banner pages that load each picture URL. */
class IBannerAdapter(list: List<String>) : BannerAdapter<String, IBannerAdapter.Holder>(list) {
    /**
     * The holder view is built in code rather than inflated; it fills the whole page and
     * center-crops the picture to keep its aspect ratio.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int) = Holder(ImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    })

    override fun onBindView(holder: Holder, data: String, position: Int, size: Int) {
        // A URL that fails to load shows the no-image drawable instead.
        holder.img.load(data) { error(R.drawable.icon_no_img) }
    }

    class Holder(val img: ImageView) : RecyclerView.ViewHolder(img)
}

// Stand-in for MagicIndicator (not on Maven Central): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** Titles of equal width in a row, the indicator drawn over them. */
class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    // Titles share the width evenly, so nothing scrolls and the pivot has no effect here.
    var scrollPivotX = 0.5f
    var adapter: CommonNavigatorAdapter? = null
    private val titles = mutableListOf<IPagerTitleView>()
    private var indicator: IPagerIndicator? = null

    override fun onAttachToMagicIndicator() {
        removeAllViews()
        titles.clear()
        val a = adapter ?: return
        val row = LinearLayout(context)
        for (i in 0 until a.getCount()) {
            val t = a.getTitleView(context, i)
            titles += t
            row.addView(t as View, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        indicator = a.getIndicator(context)
        (indicator as? View)?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        onPageSelected(0)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float) {
        indicator?.onPageScrolled(position, positionOffset, titles.size)
    }

    override fun onPageSelected(position: Int) {
        titles.forEachIndexed { i, t -> if (i == position) t.onSelected(i, titles.size) else t.onDeselected(i, titles.size) }
        indicator?.onPageScrolled(position, 0f, titles.size)
    }
}

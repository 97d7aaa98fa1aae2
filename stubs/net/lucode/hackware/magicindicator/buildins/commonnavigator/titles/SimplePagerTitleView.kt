// Stand-in for MagicIndicator (not on Maven Central): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class SimplePagerTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {
    var selectedColor = 0
    var normalColor = 0

    init {
        // The library's version also pads the sides and ellipsizes single-line text.
        gravity = Gravity.CENTER
    }

    override fun onSelected(index: Int, totalCount: Int) = setTextColor(selectedColor)
    override fun onDeselected(index: Int, totalCount: Int) = setTextColor(normalColor)
}

// Stand-in for MagicIndicator (not on Maven Central): only the members this app calls.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/** Hosts a navigator and passes the pager's page events to it. */
class MagicIndicator(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var navigator: IPagerNavigator? = null
        set(value) {
            removeAllViews()
            field = value
            (value as? View)?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
            value?.onAttachToMagicIndicator()
        }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.onPageScrolled(position, positionOffset)
    }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }

    // The navigator follows the offsets of onPageScrolled, so the scroll state changes nothing.
    fun onPageScrollStateChanged(state: Int) {}
}

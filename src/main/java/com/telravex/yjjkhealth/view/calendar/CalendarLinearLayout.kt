/*
 * Tells the calendar library's CalendarLayout whether the content under the calendar is scrolled
 * to its top. isScrollToTop reads the current page of the ViewPager2 held as the second child. It
 * looks that page's fragment up in the manager of the pager's HistoryFragmentAdapter and returns
 * the flag of a HistoryFragment or BeltListFragment.
 */
package com.telravex.yjjkhealth.view.calendar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.haibin.calendarview.CalendarLayout
import com.telravex.yjjkhealth.mine.adapter.HistoryFragmentAdapter
import com.telravex.yjjkhealth.mine.fragment.BeltListFragment
import com.telravex.yjjkhealth.mine.fragment.HistoryFragment

class CalendarLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), CalendarLayout.CalendarScrollView {
    private lateinit var vpAdapter: FragmentStateAdapter
    constructor(context: Context) : this(context, null)


    override fun isScrollToTop(): Boolean {
        // Page 0 is used when the second child is not a ViewPager2.
        var current = 0
        // The adapter is taken once, from the second child; current is read on every call.
        if (childCount > 1 && getChildAt(1) is ViewPager2) {
            val vp = getChildAt(1) as ViewPager2
            if (!::vpAdapter.isInitialized) vpAdapter = vp.adapter as FragmentStateAdapter
            current = vp.currentItem
        }
        // FragmentStateAdapter tags its fragments as "f" + position
        val fragment: Fragment? = (vpAdapter as HistoryFragmentAdapter).manager.findFragmentByTag("f$current")
        if (fragment != null) {
            if (fragment is HistoryFragment) {
                return fragment.isScrollTop
            } else if (fragment is BeltListFragment) {
                return fragment.isScrollTop
            }
        }
        // Reached when no fragment carries that tag yet or the fragment is of another type.
        return false
    }
}

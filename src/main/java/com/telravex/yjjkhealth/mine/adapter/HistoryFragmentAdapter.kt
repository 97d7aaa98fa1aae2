/*
 * Supplies the pages of the history pager: one per entry of titles, with the page at index 4 a
 * belt list and the others chart pages.
 */
package com.telravex.yjjkhealth.mine.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.mine.fragment.BeltListFragment
import com.telravex.yjjkhealth.mine.fragment.HistoryFragment

/**
 * Order matters: index 4 is the belt tab that createFragment checks, and the array size sets the
 * page count.
 */
val titles = arrayOf(
    R.string.history_tab_temp,
    R.string.history_tab_ecg,
    R.string.history_tab_o2,
    R.string.history_tab_bp,
    R.string.history_tab_belt
)

class HistoryFragmentAdapter(val manager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(manager, lifecycle) {
    override fun getItemCount() = titles.size

    override fun createFragment(position: Int): Fragment =
        if (position == 4) BeltListFragment() else HistoryFragment()
}

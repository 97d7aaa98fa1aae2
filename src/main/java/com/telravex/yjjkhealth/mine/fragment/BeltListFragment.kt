/*
 * Lists a day's sleep belt records, with each row showing its creation time and the fall-asleep to
 * wake-up range as HH:mm. The adapter is installed in init, and refreshBeltData later pushes new
 * lists into it, so it must be called after the view exists. isScrollTop lets the host tell
 * whether the list is at its top.
 */
package com.telravex.yjjkhealth.mine.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telravex.yjjkhealth.BR
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseFragment
import com.telravex.yjjkhealth.base.IAdapter
import com.telravex.yjjkhealth.databinding.FragmentBeltListBinding
import com.telravex.yjjkhealth.databinding.ItemBeltHistoryBinding
import com.telravex.yjjkhealth.mine.bean.SleepBeltHistory
import com.telravex.yjjkhealth.util.RecyclerViewDataBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The belt tab: one row per sleep record of the day. */
class BeltListFragment : BaseFragment<FragmentBeltListBinding>() {

    /**
     * False before the view exists; true when the list cannot scroll further up.
     */
    val isScrollTop: Boolean
        get() = view != null && !fmBinding.rv.canScrollVertically(-1)

    override fun getLayoutId() = R.layout.fragment_belt_list

    override fun init(view: View) {
        // One formatter shared by all rows, using the device locale.
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        fmBinding.rv.layoutManager = LinearLayoutManager(context)
        fmBinding.rv.adapter = object : IAdapter<SleepBeltHistory, ItemBeltHistoryBinding>() {
            override fun getLayoutId(viewType: Int) = R.layout.item_belt_history
            override fun getDataBRId(viewType: Int) = BR.item
            override fun convert(binding: ItemBeltHistoryBinding, position: Int, t: SleepBeltHistory?) {
                t ?: return
                binding.time.text = t.createTime
                // Timestamps are seconds, so multiplying by 1000 gives the milliseconds Date
                // expects; for example 1700000000 becomes 1700000000000.
                binding.duration.text = getString(
                    R.string.belt_sleep_range,
                    format.format(Date(t.fallsleepTimeStamp * 1000)),
                    format.format(Date(t.wakeupTimeStamp * 1000))
                )
            }
        }
    }

    /**
     * Hands the list to RecyclerViewDataBinding for the adapter set in init; fmBinding must
     * already be bound.
     */
    fun refreshBeltData(list: List<SleepBeltHistory>) = RecyclerViewDataBinding.bindData(fmBinding.rv, list)
}

/*
 * Shows the user's orders in a ViewPager2 of four OrderListFragment pages under a tab strip. The
 * same tabs array sizes both the pager adapter and the navigator, so the two stay in step. Tapping
 * a title moves the pager, and ViewPager2Helper.bind links the strip to the pager. The start page
 * comes from the bundle's index and defaults to 0.
 */
package com.telravex.yjjkhealth.order.activity

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gyf.immersionbar.ImmersionBar
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.databinding.ActivityOrderListBinding
import com.telravex.yjjkhealth.order.fragment.OrderListFragment
import com.telravex.yjjkhealth.util.ViewPager2Helper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** My orders: tabs all / waiting pay / waiting send / waiting receive, opened at the bundle's "index". */
class OrderListActivity : BaseActivity<ActivityOrderListBinding>() {
    /**
     * Entry i labels page i, which gets OrderListFragment.newInstance(i).
     */
    private val tabs = arrayOf(R.string.order_all, R.string.order_waiting_pay, R.string.order_waiting_send, R.string.order_waiting_receive)

    override fun getLayoutId() = R.layout.activity_order_list

    override fun init() {
        ImmersionBar.with(this).titleBar(binding.tc.toolbar).statusBarDarkFont(true).init()
        binding.tc.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.tc.title.text = getString(R.string.my_order)
        binding.vp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            // Each fragment receives only its tab position.
            override fun createFragment(position: Int): Fragment = OrderListFragment.newInstance(position)
        }
        binding.tab.navigator = CommonNavigator(this).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = tabs.size

                // Selected titles use the primary colour and the others gray2.
                override fun getTitleView(context: Context, index: Int): IPagerTitleView = SimplePagerTitleView(context).apply {
                    selectedColor = ContextCompat.getColor(context, R.color.colorPrimary)
                    normalColor = ContextCompat.getColor(context, R.color.gray2)
                    text = context.getString(tabs[index])
                    // Tapping a title jumps the pager to that index.
                    setOnClickListener { binding.vp.currentItem = index }
                }

                override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
                    setColors(ContextCompat.getColor(context, R.color.colorPrimary))
                }
            }
        }
        // Runs after both the pager adapter and the navigator are in place.
        ViewPager2Helper.bind(binding.tab, binding.vp)
        // false jumps straight to the page without a scroll animation; a missing bundle or index
        // opens tab 0, and ViewPager2 clamps an index above 3 to the last tab.
        binding.vp.setCurrentItem(intent.getBundleExtra("bundle")?.getInt("index") ?: 0, false)
    }
}

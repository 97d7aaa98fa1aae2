/*
 * Shows the mall screen as two two-column grids of goods and opens a product's detail page when an
 * item is picked. On init it styles the toolbar and hands its ViewModel and view lifecycle to the
 * data binding. It then attaches one GoodsAdapter per grid, both sharing the same click callback,
 * and asks the ViewModel to load the goods list.
 */
package com.telravex.yjjkhealth.mall

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseFragment
import com.telravex.yjjkhealth.base.turnTo
import com.telravex.yjjkhealth.databinding.FragmentMallBinding
import com.telravex.yjjkhealth.mall.activity.GoodsDetailActivity
import com.telravex.yjjkhealth.mall.adapter.GoodsAdapter
import com.telravex.yjjkhealth.mall.bean.GoodsItem
import com.telravex.yjjkhealth.mall.vm.MallViewModel

class MallFragment : BaseFragment<FragmentMallBinding>() {

    private val viewModel: MallViewModel by viewModels()

    override fun init(view: View) {
        ImmersionBar.with(this).apply {
            titleBar(fmBinding.toolbar)
        }.init()
        fmBinding.viewModel = viewModel
        fmBinding.lifecycleOwner = viewLifecycleOwner
        fmBinding.consumablesRv.layoutManager = GridLayoutManager(context, 2)
        fmBinding.consumablesRv.adapter = GoodsAdapter(R.layout.item_consumables, ::goDetail)
        fmBinding.deviceRv.layoutManager = GridLayoutManager(context, 2)
        fmBinding.deviceRv.adapter = GoodsAdapter(R.layout.item_equipment_goods, ::goDetail)
        viewModel.getGoodsList()
    }

    /**
     * The bundle keys "orderId" and "name" must match the keys GoodsDetailActivity reads: it uses
     * the id to fetch the detail and shows the name as its title.
     */
    private fun goDetail(goods: GoodsItem) = (requireActivity() as AppCompatActivity)
        .turnTo(GoodsDetailActivity::class.java) { bundleOf("orderId" to goods.id, "name" to goods.name) }

    override fun getLayoutId() = R.layout.fragment_mall

    companion object {
        /**
         * Builds a new fragment on every access, not a shared one.
         */
        val instance: MallFragment
            get() = MallFragment()

        val TAG = MallFragment::class.java.simpleName
    }
}

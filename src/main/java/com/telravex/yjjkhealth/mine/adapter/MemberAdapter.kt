/*
 * Binds family member rows, picking a man or woman icon from sex and passing row taps to the
 * ItemNavigator.
 */
package com.telravex.yjjkhealth.mine.adapter

import com.telravex.yjjkhealth.BR
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.IAdapter
import com.telravex.yjjkhealth.base.ItemNavigator
import com.telravex.yjjkhealth.databinding.ItemMemberBinding
import com.telravex.yjjkhealth.mine.bean.MemberBean

class MemberAdapter(private val navigator: ItemNavigator<MemberBean>) : IAdapter<MemberBean, ItemMemberBinding>() {
    override fun getLayoutId(viewType: Int) = R.layout.item_member

    override fun getDataBRId(viewType: Int) = BR.item

    override fun convert(binding: ItemMemberBinding, position: Int, t: MemberBean?) {
        // Null items are skipped.
        t ?: return
        // Only sex 0 gets the man icon; any other value shows the woman icon.
        binding.img.setImageResource(if (t.sex == 0) R.drawable.icon_man else R.drawable.icon_woman)
        binding.name.text = t.userName
        binding.root.setOnClickListener { navigator.itemClick(t) }
    }
}

/*
 * Shows the account's members as item_switch_user rows with an icon chosen by sex and the user
 * name. A tap hands that MemberBean to the navigator.
 */
package com.telravex.yjjkhealth.home.adapter

import com.telravex.yjjkhealth.BR
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.IAdapter
import com.telravex.yjjkhealth.base.ItemNavigator
import com.telravex.yjjkhealth.databinding.ItemSwitchUserBinding
import com.telravex.yjjkhealth.mine.bean.MemberBean

class SwitchUserAdapter(private val navigator: ItemNavigator<MemberBean>) : IAdapter<MemberBean, ItemSwitchUserBinding>() {
    override fun getLayoutId(viewType: Int) = R.layout.item_switch_user

    override fun getDataBRId(viewType: Int) = BR.item

    override fun convert(binding: ItemSwitchUserBinding, position: Int, t: MemberBean?) {
        t ?: return
        // Sex 0 gets the man icon, and any other value, including unexpected ones, gets the woman
        // icon.
        binding.img.setImageResource(if (t.sex == 0) R.drawable.icon_man else R.drawable.icon_woman)
        binding.name.text = t.userName
        binding.root.setOnClickListener { navigator.itemClick(t) }
    }
}

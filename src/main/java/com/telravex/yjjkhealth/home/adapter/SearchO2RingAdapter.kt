/*
 * Lists scanned O2 rings in item_search_o2_ring rows, each showing the name and a serial or
 * address, and a tap passes that ring to the navigator. addDevice grows the list one ring at a
 * time.
 */
package com.telravex.yjjkhealth.home.adapter

import com.telravex.yjjkhealth.BR
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.IAdapter
import com.telravex.yjjkhealth.base.ItemNavigator
import com.telravex.yjjkhealth.databinding.ItemSearchO2RingBinding
import com.telravex.yjjkhealth.home.bean.O2RingDevice

class SearchO2RingAdapter(private val navigator: ItemNavigator<O2RingDevice>) : IAdapter<O2RingDevice, ItemSearchO2RingBinding>() {
    override fun getLayoutId(viewType: Int) = R.layout.item_search_o2_ring

    override fun getDataBRId(viewType: Int) = BR.item

    override fun convert(binding: ItemSearchO2RingBinding, position: Int, t: O2RingDevice?) {
        t ?: return
        binding.deviceName.text = t.name
        // An empty sn falls back to the address, while a non-empty sn hides the address
        // completely.
        binding.deviceId.text = t.sn.ifEmpty { t.address }
        binding.root.setOnClickListener { navigator.itemClick(t) }
    }

    /** Each ring is listed once, by address, however often it advertises. */
    fun addDevice(device: O2RingDevice) {
        if (data.any { it.address == device.address }) return
        data.add(device)
        // lastIndex is read after the add, so only the new final row is notified, not the whole
        // list.
        notifyItemInserted(data.lastIndex)
    }
}

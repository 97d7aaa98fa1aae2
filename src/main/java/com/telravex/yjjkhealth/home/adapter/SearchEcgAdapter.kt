package com.telravex.yjjkhealth.home.adapter

import com.telravex.yjjkhealth.BR
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.IAdapter
import com.telravex.yjjkhealth.base.ItemNavigator
import com.telravex.yjjkhealth.databinding.ItemSearchEcgBinding
import com.vivalnk.sdk.model.Device

/**
 * VivaLNK devices found by a scan (ECG patch, oximeter, BP cuff); a tap hands the device to the navigator.
 */
class SearchEcgAdapter(private val navigator: ItemNavigator<Device>) : IAdapter<Device, ItemSearchEcgBinding>() {
    override fun getLayoutId(viewType: Int) = R.layout.item_search_ecg

    override fun getDataBRId(viewType: Int) = BR.item

    override fun convert(binding: ItemSearchEcgBinding, position: Int, t: Device?) {
        t ?: return
        binding.deviceName.text = t.name
        binding.deviceId.text = t.sn
        binding.root.setOnClickListener { navigator.itemClick(t) }
    }
}

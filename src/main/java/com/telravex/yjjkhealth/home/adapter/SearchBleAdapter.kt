/*
 * Binds each DeviceInfo into an item_search_ble row through the layout's item variable. Every row
 * shows the same fixed patch label plus the device serial, and each click listener captures its
 * own row's item.
 */
package com.telravex.yjjkhealth.home.adapter

import com.telravex.yjjkhealth.BR
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.IAdapter
import com.telravex.yjjkhealth.base.ItemNavigator
import com.telravex.yjjkhealth.databinding.ItemSearchBleBinding
import com.vivalnk.model.DeviceInfo

/**
 * Temperature patches found by discovery; a tap hands the patch to the navigator.
 */
class SearchBleAdapter(private val navigator: ItemNavigator<DeviceInfo>) : IAdapter<DeviceInfo, ItemSearchBleBinding>() {
    override fun getLayoutId(viewType: Int) = R.layout.item_search_ble

    override fun getDataBRId(viewType: Int) = BR.item

    override fun convert(binding: ItemSearchBleBinding, position: Int, t: DeviceInfo?) {
        // Null items are skipped, so such a row gets no text and no click listener from this
        // method.
        t ?: return
        binding.deviceName.setText(R.string.bluetooth_body_temperature_patch)
        binding.deviceId.text = t.sn
        binding.root.setOnClickListener { navigator.itemClick(t) }
    }
}

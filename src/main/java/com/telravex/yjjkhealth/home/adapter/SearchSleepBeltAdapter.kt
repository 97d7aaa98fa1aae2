/*
 * Lists Sleepace BleDevice scan results in item_ble_sleep_belt rows with name and address, and
 * passes the tapped belt to the navigator. addDevice appends belts as scans report them.
 */
package com.telravex.yjjkhealth.home.adapter

import com.sleepace.sdk.domain.BleDevice
import com.telravex.yjjkhealth.BR
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.IAdapter
import com.telravex.yjjkhealth.base.ItemNavigator
import com.telravex.yjjkhealth.databinding.ItemBleSleepBeltBinding

class SearchSleepBeltAdapter(private val navigator: ItemNavigator<BleDevice>) : IAdapter<BleDevice, ItemBleSleepBeltBinding>() {
    override fun getLayoutId(viewType: Int) = R.layout.item_ble_sleep_belt

    override fun getDataBRId(viewType: Int) = BR.item

    override fun convert(binding: ItemBleSleepBeltBinding, position: Int, t: BleDevice?) {
        t ?: return
        // deviceName may be null, and modelName then stands in as the row title.
        binding.deviceName.text = t.deviceName ?: t.modelName
        binding.deviceId.text = t.address
        binding.root.setOnClickListener { navigator.itemClick(t) }
    }

    /** Each belt is listed once, by address, however often it advertises. */
    fun addDevice(device: BleDevice) {
        if (data.any { it.address == device.address }) return
        data.add(device)
        // lastIndex is taken after the add, so it is the new row's position.
        notifyItemInserted(data.lastIndex)
    }
}

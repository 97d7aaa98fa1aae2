/*
 * Binds equipment rows showing icon, name and an optional connected or not-connected label,
 * forwarding row taps to the click callback.
 */
package com.telravex.yjjkhealth.mine.adapter

import androidx.core.view.isVisible
import com.telravex.yjjkhealth.BR
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.IAdapter
import com.telravex.yjjkhealth.databinding.ItemEquipmentBinding
import com.telravex.yjjkhealth.mine.bean.EquipmentManageBean

class EquipmentMangeAdapter(
    private val showStatus: Boolean = false,
    private val click: (EquipmentManageBean) -> Unit
) : IAdapter<EquipmentManageBean, ItemEquipmentBinding>() {
    override fun getLayoutId(viewType: Int) = R.layout.item_equipment

    override fun getDataBRId(viewType: Int) = BR.item

    override fun convert(binding: ItemEquipmentBinding, position: Int, t: EquipmentManageBean?) {
        // A null item leaves the row unbound.
        t ?: return
        binding.img.setImageResource(t.icon)
        binding.name.text = t.equipmentName
        binding.status.isVisible = showStatus
        // The label text is set on each bind even when showStatus hides it.
        binding.status.text = binding.root.context.getString(if (t.connected) R.string.connected else R.string.not_connect)
        binding.root.setOnClickListener { click(t) }
    }
}

/*
 * Renders a mixed list of order items and empty-state items. The view type is the layout resource
 * id itself, chosen from the item class and order status, and getLayoutId returns it unchanged, so
 * the binding passed to convert already matches the layout. convert then fills the shared fields
 * through fill and wires the buttons that only some layouts have.
 */
package com.telravex.yjjkhealth.order.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import coil.load
import com.telravex.yjjkhealth.BR
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseItemBean
import com.telravex.yjjkhealth.base.EmptyItemBean
import com.telravex.yjjkhealth.base.IAdapter
import com.telravex.yjjkhealth.databinding.ItemOrderNormalLayoutBinding
import com.telravex.yjjkhealth.databinding.ItemOrderWaitingPayBinding
import com.telravex.yjjkhealth.databinding.ItemOrderWaitingReceiveBinding
import com.telravex.yjjkhealth.databinding.ItemOrderWaitingSendBinding
import com.telravex.yjjkhealth.order.bean.OrderItemBean

/** Order rows by status (0 waiting pay, 1 waiting send, 2 waiting receive, else done/closed) and the empty row. */
class OrderAdapter(
    private val click: (OrderItemBean) -> Unit,
    private val payClick: (OrderItemBean) -> Unit,
    private val cancelClick: (OrderItemBean) -> Unit,
    private val showClick: (OrderItemBean) -> Unit
) : IAdapter<BaseItemBean, ViewDataBinding>() {

    /**
     * An EmptyItemBean supplies its own layout id, and any other non-order item falls back to the
     * empty-order layout.
     */
    override fun getItemViewType(position: Int) = when (val item = data[position]) {
        is EmptyItemBean -> item.resId
        is OrderItemBean -> when (item.orderStatus) {
            0 -> R.layout.item_order_waiting_pay
            1 -> R.layout.item_order_waiting_send
            2 -> R.layout.item_order_waiting_receive
            else -> R.layout.item_order_normal_layout
        }
        else -> R.layout.item_order_empty
    }

    /**
     * The view type is already the layout id, so it is returned as is.
     */
    override fun getLayoutId(viewType: Int) = viewType

    override fun getDataBRId(viewType: Int) = BR.item

    override fun convert(binding: ViewDataBinding, position: Int, t: BaseItemBean?) {
        // Empty-state rows get no filling or listeners here.
        if (t !is OrderItemBean) return
        // The whole row reports the order through click, whatever its status.
        binding.root.setOnClickListener { click(t) }
        // Each order layout has its own binding class, so fill is passed that layout's views.
        when (binding) {
            is ItemOrderWaitingPayBinding -> {
                fill(t, binding.orderNum, binding.status, binding.goodsName, binding.count, binding.price, binding.goodsImg)
                // Pay and cancel exist only on the waiting-pay layout.
                binding.pay.setOnClickListener { payClick(t) }
                binding.cancel.setOnClickListener { cancelClick(t) }
            }
            is ItemOrderWaitingSendBinding ->
                fill(t, binding.orderNum, binding.status, binding.goodsName, binding.count, binding.price, binding.goodsImg)
            is ItemOrderWaitingReceiveBinding -> {
                fill(t, binding.orderNum, binding.status, binding.goodsName, binding.count, binding.price, binding.goodsImg)
                // Only waiting-receive rows have the logistics button, which calls showClick.
                binding.logistics.setOnClickListener { showClick(t) }
            }
            is ItemOrderNormalLayoutBinding ->
                fill(t, binding.orderNum, binding.status, binding.goodsName, binding.count, binding.price, binding.goodsImg)
        }
    }

    /**
     * Shared by all four order layouts.
     */
    private fun fill(t: OrderItemBean, no: TextView, status: TextView, name: TextView, count: TextView, price: TextView, img: ImageView) {
        val context = no.context
        no.text = context.getString(R.string.order_number, t.no)
        // Status text follows the same 0, 1, 2 mapping as getItemViewType, with every other status
        // shown as finished.
        status.setText(
            when (t.orderStatus) {
                0 -> R.string.order_waiting_pay
                1 -> R.string.order_waiting_send
                2 -> R.string.order_waiting_receive
                else -> R.string.order_finished
            }
        )
        name.text = t.commodityName
        count.text = context.getString(R.string.num, t.commodityNumber)
        price.text = context.getString(R.string.money, t.orderAmount)
        // commodityPicutre may hold several URLs joined by ';', and only the first is shown, so
        // "a.jpg;b.jpg" loads a.jpg; a null field passes null to load.
        img.load(t.commodityPicutre?.split(";")?.get(0)) {
            // The placeholder shows while loading and the same drawable on failure.
            placeholder(R.drawable.icon_no_img)
            error(R.drawable.icon_no_img)
        }
    }
}

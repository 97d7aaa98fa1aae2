/*
 * Binds AddressBean rows to item_address. Each row's data goes to the BR.item variable, and the
 * shared navigator goes to the binding's navigator variable.
 */
package com.telravex.yjjkhealth.address.adapter

import com.telravex.yjjkhealth.BR
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.IAdapter
import com.telravex.yjjkhealth.databinding.ItemAddressBinding
import com.telravex.yjjkhealth.mall.bean.AddressBean

class AddressListAdapter(val navigator:AddressItemNavigator<AddressBean>):
    IAdapter<AddressBean,ItemAddressBinding>() {

    /**
     * Every row gets the same navigator, so the layout's handlers call back into the screen that
     * created the adapter.
     */
    override fun convertListener(vb: ItemAddressBinding) {
        vb.navigator = navigator
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_address
    }

    override fun getDataBRId(viewType: Int): Int {
        return BR.item
    }
}

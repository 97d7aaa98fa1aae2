/*
 * Binds each ChooseTimeBean to a row whose everyDay view shows a check icon on its end side only
 * while the bean is selected. Taps go to the callback together with this adapter, so the caller
 * can change the selection and refresh the list.
 */
package com.telravex.yjjkhealth.view

import com.telravex.yjjkhealth.BR
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.IAdapter
import com.telravex.yjjkhealth.databinding.ItemChooseTimeBinding
import com.telravex.yjjkhealth.home.bean.ChooseTimeBean

class CustomizeTimeAdapter(
    private val itemClick : (bean: ChooseTimeBean,vm : CustomizeTimeAdapter) -> Unit
)  : IAdapter<ChooseTimeBean,ItemChooseTimeBinding>(){

    override fun convert(binding: ItemChooseTimeBinding, position: Int, t: ChooseTimeBean?) {
      t?.let {
          if (it.isSelected){
              binding.everyDay.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_baseline_check_24,0)
          }else{
              // The icon is cleared so a row bound to an unselected bean carries no check.
              binding.everyDay.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
          }
      }

        // A row with a null bean gets a listener that does nothing.
        binding.everyDay.setOnClickListener {
            t?.let {
                itemClick.invoke(it, this)
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_choose_time
    }

    override fun getDataBRId(viewType: Int): Int {
        return BR.item
    }
}

/*
 * Callbacks for a time-choice popup: cancelling it, tapping an item, and confirming with the
 * chosen index and the adapter.
 */
package com.telravex.yjjkhealth.view

import com.lxj.xpopup.core.BasePopupView
import com.telravex.yjjkhealth.home.bean.ChooseTimeBean

interface CustomizeTimeNavigator {
    fun chooseTimeCancel(pop: BasePopupView,index : Int)
    fun chooseTimeClick(item: ChooseTimeBean,adapter : CustomizeTimeAdapter)
    fun chooseTimeSure(pop: BasePopupView,index : Int,customizeTimeAdapter: CustomizeTimeAdapter)
}

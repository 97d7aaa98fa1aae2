/*
 * Singleton action that dismisses the popup view passed in to it.
 */
package com.telravex.yjjkhealth.home

import com.lxj.xpopup.core.BasePopupView

object TempTipsDismiss : (BasePopupView) -> Unit {
    override fun invoke(popupView: BasePopupView) {
        popupView.dismiss()
    }
}

/*
 * Singleton action that dismisses whichever popup view it is handed.
 */
package com.telravex.yjjkhealth.home

import com.lxj.xpopup.core.BasePopupView

object TempConnectFailDismiss : (BasePopupView) -> Unit {
    override fun invoke(basePopupView: BasePopupView) {
        basePopupView.dismiss()
    }
}

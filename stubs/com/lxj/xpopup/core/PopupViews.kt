// Stand-in for XPopup (not on Maven Central): only the members this app calls.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

open class CenterPopupView(context: Context) : BasePopupView(context)

open class BottomPopupView(context: Context) : BasePopupView(context) {
    override fun getPopupGravity(): Int = Gravity.BOTTOM
}

open class PositionPopupView(context: Context) : BasePopupView(context) {
    override fun getPopupGravity(): Int = Gravity.TOP
}

// Stand-in for XPopup (not on Maven Central): only the members this app calls.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView

class XPopup private constructor() {
    class Builder(private val context: Context?) {
        private var outside = true
        private var back = true
        private var fromTop = false

        fun dismissOnTouchOutside(b: Boolean) = apply { outside = b }
        fun dismissOnBackPressed(b: Boolean) = apply { back = b }
        fun popupAnimation(animation: PopupAnimation) = apply { fromTop = animation == PopupAnimation.TranslateFromTop }

        // Popups here are not draggable, so there is nothing to switch off.
        fun enableDrag(b: Boolean) = this

        fun asLoading(title: String?): LoadingPopupView = asCustom(LoadingPopupView(context!!).apply { setTitle(title) })

        fun <T : BasePopupView?> asCustom(popup: T): T {
            popup?.let {
                it.dismissOnTouchOutside = outside
                it.dismissOnBackPressed = back
                it.fromTop = fromTop
            }
            return popup
        }
    }
}

// Stand-in for XPopup (not on Maven Central): only the members this app calls.
package com.lxj.xpopup.util

import android.content.Context

object XPopupUtils {
    fun getWindowWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}

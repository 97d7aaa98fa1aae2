/*
 * Centered popup that shows the given permission text. Back just dismisses it, while sure
 * dismisses it and then runs the callback.
 */
package com.telravex.yjjkhealth.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.telravex.yjjkhealth.R

class PermissionRequestPop(
    private val requestText : String,
    private val sure: ()->Unit,
    context: Context
) : CenterPopupView(context) {

    override fun onCreate() {
        findViewById<AppCompatTextView>(R.id.requestContent).text = requestText
        findViewById<AppCompatTextView>(R.id.back).setOnClickListener {
            this.dismiss()
        }
        findViewById<AppCompatTextView>(R.id.sure).setOnClickListener {
            this.dismiss()
            sure.invoke()
        }
    }

    override fun getPopupWidth(): Int {
        // 87 percent of the window width, truncated, so a 1080 px window gives 939 px.
        return (XPopupUtils.getWindowWidth(context)*0.87).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_permission_request
    }
}

/*
 * Centered dialog that only shows the given scan error text, sized to 84 percent of the window
 * width, so a 1080 px window gives 907 px.
 */
package com.telravex.yjjkhealth.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.telravex.yjjkhealth.R

class ScanErrorResultDialog(
    context: Context,
    private val content: String,
) : CenterPopupView(context) {


    override fun onCreate() {
        findViewById<AppCompatTextView>(R.id.content).text = content
    }

    override fun getPopupWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * 0.84).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_scan_error_result
    }
}

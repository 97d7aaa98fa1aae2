/*
 * Shows a centered popup with a message and two buttons, each handing the popup itself to a
 * caller-supplied callback so the caller decides when to dismiss it.
 */
package com.telravex.yjjkhealth.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.telravex.yjjkhealth.R

class ScanTureResultDialog(
    context: Context,
    private val content: String,
    private val sureText:String,
    private val confirmCallback: (BasePopupView) -> Unit,
    private val cancelCallback: (BasePopupView) -> Unit,
) : CenterPopupView(context) {
    override fun onCreate() {
        // These ids are resolved in the dialog_scan_true_result layout returned by
        // getImplLayoutId, so they must exist there.
        findViewById<AppCompatTextView>(R.id.content).text = content
        findViewById<AppCompatTextView>(R.id.reScan).setOnClickListener {
            confirmCallback(this)
        }
        findViewById<AppCompatTextView>(R.id.sure).let {
            it.text = sureText
            it.setOnClickListener {
                cancelCallback(this)
            }
        }
    }

    /**
     * The width is 84% of the window width, truncated to whole pixels. For example, a 1080-pixel
     * window gives 907.2, which becomes 907.
     */
    override fun getPopupWidth(): Int {
        return (XPopupUtils.getWindowWidth(context)*0.84).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_scan_true_result
    }
}

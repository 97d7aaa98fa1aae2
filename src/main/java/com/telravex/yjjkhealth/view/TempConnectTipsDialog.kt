/*
 * A centered two-button confirmation popup built on the dialog_sure_no layout. It shows the given
 * content and sends the "no" and "sure" clicks to separate callbacks. Each callback receives this
 * popup, so the caller decides whether to dismiss it.
 */
package com.telravex.yjjkhealth.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.telravex.yjjkhealth.R

/**
 * 测温前连接提示提示信息对话框
 * */
class TempConnectTipsDialog(
    context: Context,
    private val content: String,
    private val cancelCallback: (BasePopupView) -> Unit,
    private val confirmCallback: (BasePopupView) -> Unit,
) : CenterPopupView(context){

    /**
     * The ids are resolved in the dialog_sure_no layout named by getImplLayoutId.
     */
    override fun onCreate() {
        findViewById<AppCompatTextView>(R.id.content).let {
            it.text = content
        }
        findViewById<AppCompatTextView>(R.id.no).let {
            it.setOnClickListener {
                cancelCallback(this)
            }
        }
        findViewById<AppCompatTextView>(R.id.sure).let {
            it.setOnClickListener {
                confirmCallback(this)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sure_no
    }

    /**
     * This is the same 84% rule as the other centered popups. For example, a 720-pixel window
     * gives 604.8, which becomes 604.
     */
    override fun getPopupWidth(): Int {
        return (XPopupUtils.getWindowWidth(context)* 0.84).toInt()
    }

}

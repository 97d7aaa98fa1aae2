/*
 * Centered popup that shows the given text and, when the confirm view is tapped, runs the callback
 * and then closes.
 */
package com.telravex.yjjkhealth.view.ecg

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.CenterPopupView
import com.telravex.yjjkhealth.R

class WarnDialog(context: Context, private val content: String, private val call: () -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_warn

    override fun onCreate() {
        findViewById<AppCompatTextView>(R.id.title).setText(content)
        findViewById<AppCompatTextView>(R.id.sure).setOnClickListener {
            // The callback runs before dismiss, while the popup is still showing.
            call()
            dismiss()
        }
    }
}

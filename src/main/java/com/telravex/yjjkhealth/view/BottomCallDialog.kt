/*
 * Shows a phone number in a bottom popup with call and cancel.
 */
package com.telravex.yjjkhealth.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.telravex.yjjkhealth.R

/**
 * Bottom sheet with the service number; call opens the dialer with it.
 */
class BottomCallDialog(context: Context, private val phone: String) : BottomPopupView(context) {
    override fun onCreate() {
        findViewById<TextView>(R.id.phone).text = phone
        findViewById<View>(R.id.call).setOnClickListener {
            // Dismisses before leaving the app. ACTION_DIAL only prefills the dialer and places no
            // call, so no call permission is needed.
            dismiss()
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        }
        findViewById<View>(R.id.cancel).setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_bottom_call
}

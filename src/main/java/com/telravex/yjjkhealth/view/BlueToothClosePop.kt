package com.telravex.yjjkhealth.view

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.telravex.yjjkhealth.R

/**
 * Tells the user that Bluetooth was switched off and the devices were dropped.
 */
class BlueToothClosePop(context: Context) : CenterPopupView(context) {
    override fun onCreate() {
        findViewById<View>(R.id.sure).setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int = R.layout.pop_bluetooth_close
}

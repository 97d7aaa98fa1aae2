package com.telravex.yjjkhealth.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.telravex.yjjkhealth.R

interface BottomEquipListener {
    fun cancel()
    fun goScan()
    fun initRecyclerview(rv: RecyclerView)
}

/**
 * Bottom sheet of device types to add; the listener fills the list and handles scan and cancel.
 */
class BottomEquipmentDialog(context: Context, private val listener: BottomEquipListener) : BottomPopupView(context) {
    override fun onCreate() {
        listener.initRecyclerview(findViewById(R.id.rv))
        findViewById<View>(R.id.scan).setOnClickListener { listener.goScan() }
        findViewById<View>(R.id.cancel).setOnClickListener { listener.cancel() }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_bottom_equipment
}

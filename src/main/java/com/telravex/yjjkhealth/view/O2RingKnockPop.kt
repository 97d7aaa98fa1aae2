/*
 * Centered popup with the pop_o2_ring_knock layout; its sure button only dismisses it and calls
 * nothing back.
 */
package com.telravex.yjjkhealth.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.CenterPopupView
import com.telravex.yjjkhealth.R

class O2RingKnockPop(context: Context): CenterPopupView(context) {
    override fun onCreate() {
        val sure = findViewById<AppCompatTextView>(R.id.sure)
        sure.setOnClickListener {
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_o2_ring_knock
    }
}

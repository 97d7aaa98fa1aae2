/*
 * A clickable text span that opens WebContentActivity with the localized service-protocol title
 * and a fixed page address, drawn without an underline.
 */
package com.telravex.yjjkhealth.view

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.turnTo
import com.telravex.yjjkhealth.mine.activity.WebContentActivity

class ServiceAgreementClickSpan(private val context: Context) : ClickableSpan() {
    /**
     * The context must be an AppCompatActivity, or the cast throws ClassCastException. The lambda
     * builds a Bundle with the keys "title" and "url".
     */
    override fun onClick(widget: View) {
        (context as AppCompatActivity).turnTo(WebContentActivity::class.java) {
            bundleOf(
                "title" to context.getString(R.string.user_service_protocol),
                "url" to "https://www.health-app.example:8099/yjjk/yonghu/index.html"
            )
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base call applies the link styling first. Clearing isUnderlineText afterwards keeps
        // that styling but removes the line.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}

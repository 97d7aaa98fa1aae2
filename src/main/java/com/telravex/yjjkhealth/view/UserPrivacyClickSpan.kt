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

/**
 * Link span that opens the privacy policy in WebContentActivity. The context must be an
 * AppCompatActivity, or the tap throws.
 */
class UserPrivacyClickSpan(private val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) {
        (context as AppCompatActivity).turnTo(WebContentActivity::class.java) {
            bundleOf(
                "title" to context.getString(R.string.privacy_policy),
                "url" to "https://www.health-app.example:8099/yjjk/yingsi/index.html"
            )
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Keeps the inherited link color and removes only the underline.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}

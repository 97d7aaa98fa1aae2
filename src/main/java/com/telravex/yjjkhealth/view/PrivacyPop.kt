/*
 * Centered consent popup whose text has its first and last 《…》 titles colored and made clickable.
 * Agree and cancel each dismiss the popup before running their callback.
 */
package com.telravex.yjjkhealth.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView
import com.telravex.yjjkhealth.R

class PrivacyPop(
    context: Context,
    private val str: String,
    private val agree: () -> Unit,
    private val cancel: () -> Unit,
) : CenterPopupView(context) {

    override fun onCreate() {
        findViewById<AppCompatTextView>(R.id.agree).setOnClickListener {
            dismiss()
            agree.invoke()
        }

        findViewById<AppCompatTextView>(R.id.cancel).setOnClickListener {
            dismiss()
            cancel.invoke()
        }

        val msg = findViewById<AppCompatTextView>(R.id.privacy_tips)
        // LinkMovementMethod lets the text view pass taps to clickable spans in its text.
        msg.movementMethod = LinkMovementMethod.getInstance()
        msg.text = buildPrivacySpan(context, str)
    }

    private fun buildPrivacySpan(context: Context, str: String): SpannedString {
        val builder = SpannableStringBuilder()
        // Precondition: str holds at least one 《 and one 》, since a missing one gives -1 and
        // setSpan rejects that range. With only one pair, both titles cover the same range. For
        // example, in "read 《A》 and 《B》" the first pair sits at 5..7 and the last at 13..15.
        val serviceAgreementIndexStart: Int = str.indexOfFirst { it.toString() == "《" }
        val serviceAgreementIndexEnd: Int = str.indexOfFirst { it.toString() == "》" }
        val privacyIndexStart: Int = str.indexOfLast { it.toString() == "《" }
        val privacyIndexEnd: Int = str.indexOfLast { it.toString() == "》" }

        val foregroundColorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                R.color.blue_light
            )
        )
        builder.append(str)
        // The end is the closing bracket's index + 1 because span ends are exclusive, so the
        // brackets are included: [5, 8) in the example.
        builder.setSpan(
            foregroundColorSpan,
            serviceAgreementIndexStart,
            serviceAgreementIndexEnd + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A span object marks one range only, so the second title gets its own copy.
        builder.setSpan(
            ForegroundColorSpan(foregroundColorSpan.foregroundColor),
            privacyIndexStart,
            privacyIndexEnd + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val serviceAgreement = ServiceAgreementClickSpan(context)
        val privacy = UserPrivacyClickSpan(context)
        // The click spans cover the same ranges as the colors, so the colored text is what
        // responds to taps.
        builder.setSpan(
            serviceAgreement,
            serviceAgreementIndexStart,
            serviceAgreementIndexEnd + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            privacy,
            privacyIndexStart,
            privacyIndexEnd + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Copies the builder into an immutable SpannedString.
        return SpannedString(builder)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_privacy
    }
}

/*
 * Chart marker that shows heart rate, RR and time for a highlighted ECG point, placed centered
 * above that point.
 */
package com.telravex.yjjkhealth.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.mine.bean.EcgEntry

class EcgMarkerView(context: Context, layoutRes: Int) : MarkerView(context, layoutRes) {

    private var hr: AppCompatTextView = findViewById(R.id.hr)
    private var rr: AppCompatTextView = findViewById(R.id.rr)
    private var time: AppCompatTextView = findViewById(R.id.time)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // Only EcgEntry points fill the text; other entries keep the previous text. toInt
        // truncates the values, so 72.9 shows as 72.
        if (e is EcgEntry) {
            hr.text =
                context.getString(R.string.ecg_heart_rate_with_bmp, e.item.heartRate.toInt())
            rr.text =
                context.getString(R.string.ecg_rr_with_bmp, e.item.avRR.toInt())
            // Each space becomes a line break, stacking the parts of the time string.
            time.text = e.item.createTime.replace(" ", "\n")
        }
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Shifting left by half the width and up by the full height puts the marker's bottom
        // center on the point; a 200 by 100 marker gets (-100, -100).
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }
}

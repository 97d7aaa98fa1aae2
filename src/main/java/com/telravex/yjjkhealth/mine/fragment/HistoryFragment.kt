/*
 * Draws one day of a measurement history as a line chart with tap markers and a statistics line.
 * Each refresh method maps its records to chart points whose x is the record's list index, builds
 * a marker that looks up its labels by that index, and formats the stats string. It then hands
 * these to show, which clears the chart instead when the list is empty. Blood pressure draws two
 * lines, SYS and DIA; each of the others draws one.
 */
package com.telravex.yjjkhealth.mine.fragment

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseFragment
import com.telravex.yjjkhealth.databinding.FragmentHistoryBinding
import com.telravex.yjjkhealth.mine.bean.BloodO2HistoryBean
import com.telravex.yjjkhealth.mine.bean.BloodPressureHistory
import com.telravex.yjjkhealth.mine.bean.EcgEntry
import com.telravex.yjjkhealth.mine.bean.HeartHistoryBean
import com.telravex.yjjkhealth.mine.bean.TemperatureHistory
import com.telravex.yjjkhealth.view.EcgMarkerView

/** One history tab (temperature, ECG, O2 or BP): a day's records as a line chart plus its statistics. */
class HistoryFragment : BaseFragment<FragmentHistoryBinding>() {

    /**
     * True when the root view cannot scroll further up; false while there is no view.
     */
    val isScrollTop: Boolean
        get() = view?.canScrollVertically(-1) == false

    override fun getLayoutId() = R.layout.fragment_history

    /**
     * Nothing to set up; the chart is filled only by the refresh calls.
     */
    override fun init(view: View) {}

    /**
     * x is the list index rather than time, so points are evenly spaced; three readings plot at x
     * 0, 1 and 2, and the marker at x 1 shows the second reading's temperature and createTime.
     */
    fun refreshTempData(list: List<TemperatureHistory>, maxTem: Float, maxTemTimes: Int) {
        show(
            listOf(LineDataSet(list.mapIndexed { i, t -> Entry(i.toFloat(), t.temperature) }, getString(R.string.history_tab_temp))),
            HistoryMarkerView(requireContext(), R.layout.mark_ble_temp, list.map { "${it.temperature}℃" to it.createTime }),
            getString(R.string.history_temp_stats, maxTem, maxTemTimes), list.isEmpty()
        )
    }

    /**
     * Each point is an EcgEntry, so the full heart record stays attached to it for EcgMarkerView.
     */
    fun refreshEcgData(list: List<HeartHistoryBean>, maxHeart: Int, minHeart: Int, maxbr: Int, minbr: Int) {
        show(
            listOf(LineDataSet(list.mapIndexed { i, h -> EcgEntry(i.toFloat(), h.heartRate.toFloat(), h) }, getString(R.string.history_tab_ecg))),
            EcgMarkerView(requireContext(), R.layout.mark_ecg),
            getString(R.string.history_ecg_stats, maxHeart, minHeart, maxbr, minbr), list.isEmpty()
        )
    }

    /**
     * A bloodOxygen value that does not parse as a number plots as 0, and a null statistic shows
     * as --.
     */
    fun refreshBloodO2Data(list: List<BloodO2HistoryBean>, minPO2: Int?, maxBloodHR: Int?, minBloodHR: Int?) {
        show(
            listOf(LineDataSet(list.mapIndexed { i, o -> Entry(i.toFloat(), o.bloodOxygen.toFloatOrNull() ?: 0f) }, getString(R.string.history_tab_o2))),
            HistoryMarkerView(requireContext(), R.layout.mark_blood_o2, list.map { "${it.bloodOxygen}%  ${it.pulseRate}" to it.createTime }),
            getString(R.string.history_o2_stats, "${minPO2 ?: "--"}", "${maxBloodHR ?: "--"}", "${minBloodHR ?: "--"}"), list.isEmpty()
        )
    }

    /**
     * Both lines share the same x indexes, so one marker label per record serves either line.
     */
    fun refreshBpData(list: List<BloodPressureHistory>, currentBp: String?, dayAvBp: String?) {
        show(
            listOf(
                LineDataSet(list.mapIndexed { i, b -> Entry(i.toFloat(), b.sys.toFloat()) }, "SYS"),
                LineDataSet(list.mapIndexed { i, b -> Entry(i.toFloat(), b.dia.toFloat()) }, "DIA")
            ),
            HistoryMarkerView(requireContext(), R.layout.mark_blood_pressure, list.map { getString(R.string.sys_dia, it.sys, it.dia) to it.createTime }),
            getString(R.string.history_bp_stats, currentBp ?: "--", dayAvBp ?: "--"), list.isEmpty()
        )
    }

    /**
     * With an empty list the chart is cleared and the prepared data, marker and stats are dropped
     * in favour of the no-data text.
     */
    private fun show(sets: List<LineDataSet>, marker: MarkerView, stats: String, empty: Boolean) {
        val chart = fmBinding.chart
        if (empty) {
            chart.clear()
            fmBinding.stats.text = getString(R.string.no_data_text)
            return
        }
        // Spreads the list into LineData's vararg constructor.
        chart.data = LineData(*sets.toTypedArray())
        chart.marker = marker
        // Redraws the chart with the new data and marker.
        chart.invalidate()
        fmBinding.stats.text = stats
    }

    /**
     * Each label pairs the value text with its time, looked up by the highlighted entry's x.
     */
    private class HistoryMarkerView(context: Context, layoutRes: Int, private val labels: List<Pair<String, String>>) :
        MarkerView(context, layoutRes) {
        private val value = findViewById<AppCompatTextView>(R.id.value)
        private val time = findViewById<AppCompatTextView>(R.id.time)

        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            // A null entry or one past the end of the list keeps the previous text; for example x
            // 5 with 3 labels is ignored.
            labels.getOrNull(e?.x?.toInt() ?: -1)?.let {
                value?.text = it.first
                // Replacing the space with a line break puts the two parts of createTime on
                // separate lines.
                time?.text = it.second.replace(" ", "\n")
            }
            // The base call runs after the texts change, so the marker is measured and laid out
            // with the new content.
            super.refreshContent(e, highlight)
        }

        /**
         * Centres the marker horizontally on the point and places it fully above it; a 100 by 40
         * marker is offset by -50 and -40.
         */
        override fun getOffset() = MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }
}

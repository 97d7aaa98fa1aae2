// Stand-in for Android-PickerView (not on Maven Central): only the members this app calls.
package com.bigkoo.pickerview.view

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Calendar

/** Up to three linked wheels (the second and third follow the first) in a dialog; 确定 reports the indexes. */
class OptionsPickerView<T>(private val context: Context, private val listener: OnOptionsSelectListener) {
    private var title: String? = null
    private var items1: List<T> = emptyList()
    private var items2: List<List<T>>? = null
    private var items3: List<List<List<T>>>? = null
    private var dialog: AlertDialog? = null

    val isShowing get() = dialog?.isShowing == true

    fun setTitleText(text: String) {
        title = text
    }

    fun setPicker(options1: List<T>, options2: List<List<T>>? = null, options3: List<List<List<T>>>? = null) {
        items1 = options1
        items2 = options2
        items3 = options3
    }

    private fun NumberPicker.fill(items: List<T>?) {
        displayedValues = null
        minValue = 0
        maxValue = ((items?.size ?: 0) - 1).coerceAtLeast(0)
        displayedValues = items?.takeIf { it.isNotEmpty() }?.map { it.toString() }?.toTypedArray() ?: arrayOf("")
        value = 0
    }

    /**
     * withAnim is ignored, and the wheels sit in a centred AlertDialog of platform NumberPickers,
     * unlike Android-PickerView's own wheel panel that slides up from the bottom.
     */
    fun show(withAnim: Boolean = true) {
        val row = LinearLayout(context)
        val wheels = List(if (items3 != null) 3 else if (items2 != null) 2 else 1) {
            NumberPicker(context).apply {
                wrapSelectorWheel = false
                row.addView(this, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        val p1 = wheels[0]
        val p2 = wheels.getOrNull(1)
        val p3 = wheels.getOrNull(2)
        p1.fill(items1)
        p2?.fill(items2?.getOrNull(0))
        p3?.fill(items3?.getOrNull(0)?.getOrNull(0))
        p1.setOnValueChangedListener { _, _, v ->
            p2?.fill(items2?.getOrNull(v))
            p3?.fill(items3?.getOrNull(v)?.getOrNull(0))
        }
        p2?.setOnValueChangedListener { _, _, v -> p3?.fill(items3?.getOrNull(p1.value)?.getOrNull(v)) }
        dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(row)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                if (items1.isNotEmpty()) listener.onOptionsSelect(p1.value, p2?.value ?: 0, p3?.value ?: 0, row)
            }
            .show()
    }
}

/** A date dialog bounded by the range, starting at the given date; reports the chosen day. */
class TimePickerView(
    private val context: Context,
    private val listener: OnTimeSelectListener,
    private val start: Calendar?,
    private val end: Calendar?,
    private val date: Calendar,
) {
    /**
     * withAnim is ignored, and the platform dialog picks only a day, reported as local midnight;
     * the library draws its own wheels instead.
     */
    fun show(withAnim: Boolean = true) {
        DatePickerDialog(context, { view, y, m, d ->
            val c = Calendar.getInstance().apply { clear(); set(y, m, d) }
            listener.onTimeSelect(c.time, view)
        }, date[Calendar.YEAR], date[Calendar.MONTH], date[Calendar.DAY_OF_MONTH]).apply {
            start?.let { datePicker.minDate = it.timeInMillis }
            end?.let { datePicker.maxDate = it.timeInMillis }
        }.show()
    }
}

// Stand-in for Android-PickerView (not on Maven Central): only the members this app calls.
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class OptionsPickerBuilder(private val context: Context, private val listener: OnOptionsSelectListener) {
    fun <T> build(): OptionsPickerView<T> = OptionsPickerView(context, listener)
}

class TimePickerBuilder(private val context: Context, private val listener: OnTimeSelectListener) {
    private var start: Calendar? = null
    private var end: Calendar? = null
    private var date: Calendar = Calendar.getInstance()

    fun setRangDate(start: Calendar, end: Calendar) = apply { this.start = start; this.end = end }
    fun setDate(date: Calendar) = apply { this.date = date }
    /**
     * Builds a wrapper around the platform date dialog, not Android-PickerView's wheel-based time
     * picker.
     */
    fun build() = TimePickerView(context, listener, start, end, date)
}

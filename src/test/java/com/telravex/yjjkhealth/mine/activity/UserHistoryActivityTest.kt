/*
 * Checks UserHistoryActivity for one of two members. It covers which days the calendar marks on
 * each record tab, the per-day stats a page shows, whether the calendar may fold, and the chart
 * marker for a tapped point. Records for both members are uploaded at chosen days and hours of the
 * current month through at. day and select build the matching date string and calendar entry.
 * Pages are found by their f0 and f1 fragment tags, and each step waits for the view model's lists
 * before reading the views.
 */
package com.telravex.yjjkhealth.mine.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.charts.LineChart
import com.haibin.calendarview.Calendar
import com.telravex.yjjkhealth.AppTestKit.app
import com.telravex.yjjkhealth.AppTestKit.login
import com.telravex.yjjkhealth.AppTestKit.startServer
import com.telravex.yjjkhealth.AppTestKit.waitFor
import com.telravex.yjjkhealth.MineMallKit.api
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.login.vm.EquipmentViewModel
import com.telravex.yjjkhealth.view.calendar.CalendarLinearLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class UserHistoryActivityTest {
    @Before
    fun setUp() {
        startServer()
        login("13800000003")
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * now is taken once per test instance, so at, day and select all use the same year and month.
     */
    private val now = java.util.Calendar.getInstance()
    /**
     * Only the day and the hour are replaced; the minutes, seconds and milliseconds keep the
     * current time's values.
     */
    private fun at(day: Int, hour: Int) = (now.clone() as java.util.Calendar)
        .apply { set(java.util.Calendar.DAY_OF_MONTH, day); set(java.util.Calendar.HOUR_OF_DAY, hour) }.timeInMillis
    /**
     * Builds year-month-day from the year and month of now, with the given day padded to two
     * digits.
     */
    private fun day(d: Int) = "%1\$tY-%1\$tm-%2\$02d".format(now, d)
    /**
     * The calendar library counts months from 1, while java.util.Calendar counts from 0, hence the
     * plus one.
     */
    private fun select(d: Int) = Calendar().apply { year = now[java.util.Calendar.YEAR]; month = now[java.util.Calendar.MONTH] + 1; day = d }

    @Test
    fun daysAreMarkedPerTabAndADayShowsItsRecordsForThatMemberOnly() {
        api { addSubAccount("张三", 0, "1960-01-02", 1) }
        api { addSubAccount("李四", 1, "1962-03-04", 2) }
        // The first two members returned are taken as a and b, and the intent below opens the
        // history of a.
        val (a, b) = api { getSubAccount() }!!
        api { uploadTempData(a.id, "B01.00000001", "0", at(1, 9), 37.5f, 90f) }
        api { uploadTempData(a.id, "B01.00000001", "0", at(2, 9), 38.2f, 88f) }
        api { uploadTempData(a.id, "B01.00000001", "0", at(2, 10), 36.8f, 87f) }
        // Member b has a 39.9 reading on day 1. The day-1 stats showing 37.5 and one high reading
        // prove that other members' records are left out.
        api { uploadTempData(b.id, "B01.00000002", "0", at(1, 9), 39.9f, 80f) }
        api { uploadEcgData(a.id, "ECG1", at(2, 11), 72, 800) }
        api { uploadEcgData(a.id, "ECG1", at(2, 12), 96, 620) }

        val intent = Intent(app, UserHistoryActivity::class.java)
            .putExtra("bundle", bundleOf("id" to a.id, "name" to a.userName, "sex" to 0, "relationship" to 1))
        val activity = Robolectric.buildActivity(UserHistoryActivity::class.java, intent).setup().get()
        val vm = ViewModelProvider(activity)[EquipmentViewModel::class.java]
        assertEquals("张三（父亲）", activity.binding.name.text.toString())
        // Day 1 and day 2 are each marked once, although day 2 holds two temperature records.
        waitFor { vm.tempTimeList.value == listOf(day(1), day(2)) }

        val stats = { page: Int -> activity.supportFragmentManager.findFragmentByTag("f$page")?.view?.findViewById<TextView>(R.id.stats)?.text?.toString() }
        // onCalendarSelect is called directly rather than through a tap on the calendar view.
        activity.onCalendarSelect(select(1), true)
        waitFor { stats(0) == "最高体温：37.5℃　高温次数：1" }
        // The calendar folds only while the shown page is at its top; page 0 is scrolled down.
        val pages = activity.binding.vp.parent as CalendarLinearLayout
        val scrollPageZero = { activity.supportFragmentManager.findFragmentByTag("f0")!!.requireView().run { layout(0, 0, 1000, 10); scrollTo(0, 5) } }
        scrollPageZero()
        assertFalse(pages.isScrollToTop())

        activity.binding.vp.currentItem = 1
        waitFor { vm.ecgTimeList.value == listOf(day(2)) && vm.heartData.value?.isEmpty() == true }
        scrollPageZero()
        // With page 1 shown, the scrolled page 0 no longer counts, so the calendar may fold again.
        assertTrue(pages.isScrollToTop())
        // Before a day is chosen on the ECG tab, its stats show the --- placeholder.
        assertEquals("---", stats(1))
        activity.onCalendarSelect(select(2), true)
        // The two day-2 uploads of 72 and 96 beats with RR 800 and 620 ms are shown as low-to-high
        // ranges.
        waitFor { stats(1) == "心率：72~96次/分　RR间期：620~800毫秒" }

        // Tapping the chart's right end marks the later record.
        val chart = activity.supportFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById<LineChart>(R.id.chart)!!
        // The chart is laid out first so the touch coordinates map onto its area, and the up event
        // lands near its right edge.
        chart.layout(0, 0, 1000, 500)
        val t = SystemClock.uptimeMillis()
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 990f, 250f, 0))
        // Drawing into an off-screen bitmap makes the chart draw and refresh its marker, so the
        // marker's text views hold the highlighted record.
        chart.draw(Canvas(Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888)))
        val marker = chart.marker!!
        // The expected marker values, 96 and 620, are those uploaded at hour 12, the later of the
        // two day-2 ECG records.
        assertEquals(activity.getString(R.string.ecg_heart_rate_with_bmp, 96), marker.findViewById<TextView>(R.id.hr).text.toString())
        assertEquals(activity.getString(R.string.ecg_rr_with_bmp, 620), marker.findViewById<TextView>(R.id.rr).text.toString())
    }
}

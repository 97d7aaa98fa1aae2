package com.telravex.yjjkhealth

import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.jaygoo.widget.RangeSeekBar
import com.telravex.yjjkhealth.base.Result
import com.telravex.yjjkhealth.net.ApiService
import com.telravex.yjjkhealth.net.RetrofitHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

// Test support for the mine/mall/order/address tests: server calls as the app makes them, hosts, view lookups.
object MineMallKit {
    fun <T> api(call: suspend ApiService.() -> Result<T>): T? = runBlocking {
        RetrofitHelper.getInstance(AppTestKit.app).apiService.call().also { assertTrue(it.message, it.success) }.data
    }

    fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    // Destroys the fragment's view and builds it again, as a back stack or pager does.
    fun Fragment.rebuildView() {
        parentFragmentManager.beginTransaction().detach(this).commitNow()
        parentFragmentManager.beginTransaction().attach(this).commitNow()
    }

    fun <T : View> View.all(type: Class<T>): List<T> = (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())

    inline fun <reified T : View> View.all() = all(T::class.java)

    // Chooses the given wheel positions in the latest options picker and confirms.
    fun pick(vararg index: Int) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val wheels = dialog.window!!.decorView.all<NumberPicker>()
        index.forEachIndexed { i, v -> wheels[i].value = v }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Drags the thumb nearest `from` to `to` on a bar laid out 1000 px wide over min..max.
    fun RangeSeekBar.drag(min: Float, max: Float, from: Float, to: Float) {
        layout(0, 0, 1000, 100)
        val pad = 16 * resources.displayMetrics.density
        val x = { v: Float -> pad + (1000 - 2 * pad) * (v - min) / (max - min) }
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)
            .forEach { (action, v) -> dispatchTouchEvent(MotionEvent.obtain(t, t, action, x(v), 50f, 0)) }
    }
}

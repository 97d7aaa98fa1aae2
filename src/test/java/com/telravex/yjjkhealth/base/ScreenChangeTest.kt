/*
 * Checks two parts of a screen change. toNextActivity must put a built bundle into the started
 * intent and pass the result back to its callback. The app's isForeground flag must stay set while
 * one screen stops after the next one has started.
 */
package com.telravex.yjjkhealth.base

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.telravex.yjjkhealth.AppTestKit.app
import com.telravex.yjjkhealth.app.IApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Moving from one screen to the next: arguments, results and the app's foreground flag.
@RunWith(RobolectricTestRunner::class)
class ScreenChangeTest {
    @Test
    fun aStartedScreenSendsItsArgsAndGetsTheResultBack() {
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var back: ActivityResult? = null
        from.toNextActivity(true, AppCompatActivity::class.java, { bundleOf("id" to 7) }) { back = it }
        // Only a start made for a result shows up here; the lambda's bundle is under the args
        // extra, so id 7 reads back as 7.
        val sent = shadowOf(from).nextStartedActivityForResult
        assertEquals(7, sent.intent.getBundleExtra("args")!!.getInt("id"))
        // Sending RESULT_OK back through the shadow must reach the callback and set back.
        shadowOf(from).receiveResult(sent.intent, Activity.RESULT_OK, Intent())
        assertEquals(Activity.RESULT_OK, back?.resultCode)
    }

    @Test
    fun theAppStaysInTheForegroundWhileOneScreenFollowsAnother() {
        // This follows the real order of a screen change: the old screen pauses, the new one is
        // set up and resumed, and only then does the old one stop.
        val first = Robolectric.buildActivity(AppCompatActivity::class.java).setup().pause()
        val second = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        first.stop()
        // The second screen is still started, so stopping the first must not clear the flag.
        assertTrue((app as IApplication).isForeground)
        second.pause().stop()
        // Once the last started screen pauses and stops, the flag is false.
        assertFalse((app as IApplication).isForeground)
    }
}

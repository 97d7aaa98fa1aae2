/*
 * Tests the routing of WelcomeActivity. Agreeing to the privacy popup stores consent in
 * "privacy_consent" and opens code login after a delay. Declining finishes the activity without
 * storing consent. A stored first_login of false opens MainActivity at once.
 */
package com.telravex.yjjkhealth

import android.view.View
import com.telravex.yjjkhealth.AppTestKit.started
import com.telravex.yjjkhealth.base.getValueFromSp
import com.telravex.yjjkhealth.base.saveValueToSp
import com.telravex.yjjkhealth.login.ui.LoginWithVerifyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    /**
     * Takes the latest shown dialog as the privacy popup; the !! fails if the view id is missing.
     */
    private fun clickInPrivacyPop(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()

    @Test
    fun agreeStoresConsentAndOpensCodeLoginAfterDelay() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        clickInPrivacyPop(R.id.agree)
        assertTrue(getValueFromSp(activity, "privacy_consent", "is_agree", false))
        // Nothing has started after 1400 ms, but login has started after 1500 ms, so the delay
        // lies in (1400, 1500] ms.
        ShadowLooper.idleMainLooper(1400, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertNull(started(activity))
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(LoginWithVerifyActivity::class.java.name, started(activity)!!.component!!.className)
    }

    @Test
    fun declineFinishes() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        clickInPrivacyPop(R.id.cancel)
        assertTrue(activity.isFinishing)
        // Reading the false default means consent was either never stored or stored as false.
        assertEquals(false, getValueFromSp(activity, "privacy_consent", "is_agree", false))
    }

    @Test
    fun afterFirstLoginOpensMain() {
        // Stored before building the activity, because the routing is asserted straight after
        // setup.
        saveValueToSp(AppTestKit.app, "first", "first_login", false)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, started(activity)!!.component!!.className)
        assertTrue(activity.isFinishing)
    }
}

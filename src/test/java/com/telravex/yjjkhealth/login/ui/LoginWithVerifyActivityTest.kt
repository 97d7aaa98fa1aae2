/*
 * Drives the verification-code login screen under Robolectric, using a stub server that is started
 * before each test and stopped after it. The screen helper fills in the phone, asks for a code,
 * types a code, ticks the choose box and taps login. Each test then checks which activity was
 * started and what ended up in shared preferences. The empty-phone case builds the screen
 * directly, so no code request is sent at all.
 */
package com.telravex.yjjkhealth.login.ui

import com.telravex.yjjkhealth.AppTestKit
import com.telravex.yjjkhealth.AppTestKit.started
import com.telravex.yjjkhealth.AppTestKit.waitFor
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.getValueFromSp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class LoginWithVerifyActivityTest {
    private val phone = "13800000001"

    @Before
    fun setUp() = AppTestKit.startServer()

    @After
    fun tearDown() = StubServer.stop()

    /**
     * When code is null, the helper types the code the stub server last recorded for this phone,
     * which gives a successful login. Passing any other string forces a rejected code. The helper
     * reads lastCode only after the send button has turned disabled, so the send click has already
     * taken effect.
     */
    private fun screen(code: String? = null) = Robolectric.buildActivity(LoginWithVerifyActivity::class.java).setup().get().apply {
        binding.phone.setText(phone)
        binding.sendVerifyCode.performClick()
        waitFor { !binding.sendVerifyCode.isEnabled }
        binding.verifyCode.setText(code ?: StubServer.lastCode(phone))
        binding.choose.performClick()
        binding.login.performClick()
    }

    @Test
    fun codeLoginOfNewAccountOpensFirstProfile() {
        val activity = screen()
        waitFor { started(activity) != null }
        assertEquals(InputInfoActivity::class.java.name, started(activity)!!.component!!.className)
        // A non-empty token and the saved phone show that the login response was stored, not just
        // that the next screen opened.
        assertTrue(activity.getValueFromSp("token", "").isNotEmpty())
        assertEquals(phone, activity.getValueFromSp("phone", ""))
        assertEquals(false, activity.getValueFromSp("first", "first_login", true))
    }

    @Test
    fun wrongCodeIsReportedAndNothingOpens() {
        val activity = screen("000000")
        // The rejection shows up as a toast that starts with status 400. Waiting for it makes sure
        // the failed request has finished before the test asserts that nothing started and no
        // token was saved.
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("400:") == true }
        assertNull(started(activity))
        assertEquals("", activity.getValueFromSp("token", ""))
    }

    @Test
    fun emptyPhoneGetsNoCode() {
        val activity = Robolectric.buildActivity(LoginWithVerifyActivity::class.java).setup().get()
        activity.binding.sendVerifyCode.performClick()
        // The same prompt must appear after both the send tap and the login tap. lastCode staying
        // null proves that no code request reached the server.
        assertEquals(activity.getString(R.string.please_input_correct_phone), ShadowToast.getTextOfLatestToast())
        activity.binding.choose.performClick()
        activity.binding.login.performClick()
        assertEquals(activity.getString(R.string.please_input_correct_phone), ShadowToast.getTextOfLatestToast())
        assertNull(StubServer.lastCode(phone))
    }
}

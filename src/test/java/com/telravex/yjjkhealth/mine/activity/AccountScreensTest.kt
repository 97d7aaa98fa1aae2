/*
 * Covers the account screens reached from settings: password change, logout, account cancellation,
 * expired login and the web content page, each against a stub server. Most tests log in first.
 * repo calls the server directly, either to seed data or to confirm that a change took effect.
 * assertBackAtLogin checks both signs of an ended session: the next started screen is the code
 * login, and the saved token is empty.
 */
package com.telravex.yjjkhealth.mine.activity

import android.content.Intent
import androidx.core.os.bundleOf
import com.telravex.yjjkhealth.AppTestKit
import com.telravex.yjjkhealth.AppTestKit.started
import com.telravex.yjjkhealth.AppTestKit.waitFor
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.getValueFromSp
import com.telravex.yjjkhealth.base.saveValueToSp
import com.telravex.yjjkhealth.login.remote.UserRepository
import com.telravex.yjjkhealth.login.ui.LoginWithVerifyActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val phone = "13800000004"
    /**
     * This is a getter, so each use builds a new UserRepository on the test application instead of
     * keeping one.
     */
    private val repo get() = UserRepository(WeakReference(AppTestKit.app))

    @Before
    fun setUp() = AppTestKit.startServer()

    @After
    fun tearDown() = StubServer.stop()

    private fun assertBackAtLogin(intent: Intent?) {
        assertEquals(LoginWithVerifyActivity::class.java.name, intent!!.component!!.className)
        assertEquals("", AppTestKit.app.getValueFromSp("token", ""))
    }

    @Test
    fun changePasswordNeedsTheRightCode() {
        AppTestKit.login(phone)
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        activity.binding.phone.setText(phone)
        activity.binding.getCode.performClick()
        // Waiting until the stub server has recorded a code keeps the wrong-code attempt from
        // racing the code request.
        waitFor { StubServer.lastCode(phone) != null }
        activity.binding.password.setText("newpass1")
        activity.binding.verifyCode.setText("000000")
        activity.binding.sure.performClick()
        // The same activity first fails with a 400 toast for a wrong code and then succeeds with
        // the real one, so one screen covers both outcomes.
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("400:") == true }
        activity.binding.verifyCode.setText(StubServer.lastCode(phone))
        activity.binding.sure.performClick()
        waitFor { activity.isFinishing }
        assertEquals(activity.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast())
        // Logging in with the new password through the repository shows that the change reached
        // the server, not only that the screen closed.
        assertTrue(runBlocking { repo.loginWithPassword(phone, "newpass1") }.success)
    }

    @Test
    fun settingOpensPasswordAndCancelScreensAndLogsOut() {
        AppTestKit.login(phone)
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.binding.changePassword.performClick()
        assertEquals(ChangePasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.binding.cancelAccount.performClick()
        assertEquals(LogoutVerifyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.binding.logout.performClick()
        waitFor { activity.isFinishing }
        assertBackAtLogin(started(activity))
    }

    @Test
    fun cancelAccountRemovesItOnTheServer() {
        AppTestKit.login(phone)
        // A sub-account is added before cancelling. A later login reporting userCount 0 shows that
        // cancelling also removed the account's members.
        runBlocking { repo.addSubAccount("王五", 0, "1980-01-01", 0) }
        val activity = Robolectric.buildActivity(LogoutVerifyActivity::class.java).setup().get()
        // The phone field is filled from the saved login. The next test covers the case with no
        // saved phone.
        assertEquals(phone, activity.binding.phone.text.toString())
        activity.binding.getCode.performClick()
        waitFor { StubServer.lastCode(phone) != null }
        activity.binding.verifyView.setText(StubServer.lastCode(phone))
        activity.binding.sure.performClick()
        waitFor { activity.isFinishing }
        assertBackAtLogin(started(activity))
        assertEquals(0, AppTestKit.login(phone).userCount)
    }

    @Test
    fun cancelAccountWithoutSavedPhoneSendsNoCode() {
        val activity = Robolectric.buildActivity(LogoutVerifyActivity::class.java).setup().get()
        activity.binding.getCode.performClick()
        // With no login there is no saved phone, so the get-code tap only shows the correct-phone
        // prompt.
        assertEquals(activity.getString(R.string.please_input_correct_phone), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun expiredLoginReturnsToCodeLogin() {
        // Only a token is saved, and the stub server rejects it. Logout then receives the 304
        // response, shows its message, closes the screen and still returns to code login with the
        // token cleared.
        AppTestKit.app.saveValueToSp(key = "token", value = "expired")
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.binding.logout.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "304:登录失效" }
        assertTrue(activity.isFinishing)
        assertBackAtLogin(started(activity))
    }

    @Test
    fun webContentShowsTitleAndPage() {
        val url = "https://docs.example:8099/manual/index.html"
        val intent = Intent(AppTestKit.app, WebContentActivity::class.java)
            .putExtra("bundle", bundleOf("title" to "指南", "url" to url))
        val activity = Robolectric.buildActivity(WebContentActivity::class.java, intent).setup().get()
        assertEquals("指南", activity.binding.tc.title.text.toString())
        // The title comes from the bundle's title key, and the web view must have loaded exactly
        // the bundle's url.
        assertEquals(url, shadowOf(activity.binding.webView).lastLoadedUrl)
    }
}

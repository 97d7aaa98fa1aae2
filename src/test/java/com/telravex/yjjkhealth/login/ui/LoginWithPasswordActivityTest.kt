/*
 * Tests password login against StubServer for an account that already has a member. setUp asks for
 * a verify code and sets the password with the code the server last issued for the phone. It then
 * adds one member and calls clearSpData on the app before any screen is opened. The login helper
 * fills in phone and password, then clicks choose and login.
 */
package com.telravex.yjjkhealth.login.ui

import com.telravex.yjjkhealth.AppTestKit
import com.telravex.yjjkhealth.AppTestKit.started
import com.telravex.yjjkhealth.AppTestKit.waitFor
import com.telravex.yjjkhealth.MainActivity
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.clearSpData
import com.telravex.yjjkhealth.login.remote.UserRepository
import com.telravex.yjjkhealth.mine.activity.ChangePasswordActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.runBlocking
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
class LoginWithPasswordActivityTest {
    private val phone = "13800000002"

    @Before
    fun setUp() {
        AppTestKit.startServer()
        AppTestKit.login(phone)
        runBlocking {
            val repo = UserRepository(WeakReference(AppTestKit.app))
            repo.getVerifyCode(phone)
            // The new password needs the code the server last sent to this phone, so getVerifyCode
            // must come first.
            repo.updatePassword(phone, "secret88", StubServer.lastCode(phone))
            repo.addSubAccount("张三", 0, "1990-05-03", 0)
        }
        AppTestKit.app.clearSpData()
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Builds a new login screen on each call and returns it for the checks.
     */
    private fun login(password: String) = Robolectric.buildActivity(LoginWithPasswordActivity::class.java).setup().get().apply {
        binding.phone.setText(phone)
        binding.password.setText(password)
        binding.choose.performClick()
        binding.login.performClick()
    }

    @Test
    fun passwordLoginOfAccountWithMembersOpensMain() {
        val activity = login("secret88")
        // Login finishes over the network, so the test waits for a started screen.
        waitFor { started(activity) != null }
        assertEquals(MainActivity::class.java.name, started(activity)!!.component!!.className)
        // Because the account has a member, login opens MainActivity and closes itself.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongPasswordIsReported() {
        val activity = login("secret99")
        // The wrong password gives a toast whose text starts with 400: and starts no screen.
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("400:") == true }
        assertNull(started(activity))
    }

    @Test
    fun forgetPasswordAndSwitchToCodeLogin() {
        val activity = Robolectric.buildActivity(LoginWithPasswordActivity::class.java).setup().get()
        activity.binding.forgetPassword.performClick()
        // Forget password opens ChangePasswordActivity, and the toolbar's verify-code item closes
        // this screen.
        assertEquals(ChangePasswordActivity::class.java.name, started(activity)!!.component!!.className)
        activity.binding.toolbar.menu.performIdentifierAction(R.id.login_with_verify, 0)
        assertTrue(activity.isFinishing)
    }
}

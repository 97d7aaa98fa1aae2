/*
 * Runs the first-profile flow for an account with no members, following each started intent into
 * the next screen. The validation toasts are checked along the way. The name, sex and birthday
 * entered on the three screens must end up as one member, read back from the server through
 * UserRepository, and the last screen opens MainActivity once the server call returns.
 */
package com.telravex.yjjkhealth.login.ui

import android.app.Activity
import com.telravex.yjjkhealth.AppTestKit
import com.telravex.yjjkhealth.AppTestKit.started
import com.telravex.yjjkhealth.AppTestKit.waitFor
import com.telravex.yjjkhealth.MainActivity
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.login.remote.UserRepository
import java.lang.ref.WeakReference
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

// InputInfo (name) -> ChooseSex -> CompleteInfo (birthday) -> addSubAccount of the holder -> MainActivity.
@RunWith(RobolectricTestRunner::class)
class FirstProfileTest {
    @Before
    fun setUp() = AppTestKit.startServer()

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Checks that the from screen started cls, then builds that screen from the same intent, so
     * the extras carried from earlier screens reach it.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun firstProfileCreatesTheHoldersMember() {
        // The login result's userCount of 0 is the precondition for this flow.
        assertEquals(0, AppTestKit.login("13800000003").userCount)
        val input = Robolectric.buildActivity(InputInfoActivity::class.java).setup().get()
        // Pressing next with an empty name only shows the toast and starts nothing.
        input.binding.next.performClick()
        assertEquals(input.getString(R.string.please_input_name), ShadowToast.getTextOfLatestToast())
        assertNull(started(input))
        input.binding.userName.setText("李四")
        input.binding.next.performClick()

        val sex = next(input, ChooseSexActivity::class.java)
        // Pressing next with no sex chosen only shows the toast.
        sex.binding.next.performClick()
        assertEquals(sex.getString(R.string.please_choose_sex), ShadowToast.getTextOfLatestToast())
        sex.binding.female.performClick()
        sex.binding.next.performClick()

        val info = next(sex, CompleteInfoActivity::class.java)
        // The birthday is set directly on the text view in yyyy-MM-dd form.
        info.binding.birth.text = "1990-05-03"
        info.binding.next.performClick()
        // The member is added over the network, so the test waits for MainActivity to be started.
        waitFor { started(info) != null }
        assertEquals(MainActivity::class.java.name, started(info)!!.component!!.className)

        val member = runBlocking { UserRepository(WeakReference(AppTestKit.app)).getSubAccount() }.data!!.single()
        assertEquals("李四", member.userName)
        // Choosing female is stored as sex 1, and the account holder's own member has relationship
        // 0.
        assertEquals(1, member.sex)
        assertEquals(0, member.relationship)
    }
}

/*
 * Fills in the new-member form as a logged-in account and checks two refusals before the member is
 * saved. birthday sets a date on the latest DatePickerDialog, confirms it and idles the main
 * looper so the result reaches the form. pick chooses an option in the list opened by the
 * preceding tap. The form refuses a future year, then refuses relationship option 1 together with
 * sex option 0, and accepts once sex becomes option 1.
 */
package com.telravex.yjjkhealth.mine.activity

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import com.telravex.yjjkhealth.AppTestKit.login
import com.telravex.yjjkhealth.AppTestKit.startServer
import com.telravex.yjjkhealth.AppTestKit.waitFor
import com.telravex.yjjkhealth.MineMallKit.api
import com.telravex.yjjkhealth.MineMallKit.pick
import com.telravex.yjjkhealth.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class NewMemberActivityTest {
    @Before
    fun setUp() {
        startServer()
        login("13800000002")
    }

    @After
    fun tearDown() = StubServer.stop()

    private fun birthday(year: Int) {
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from 0, so 5 is June, which is why the field reads
        // 1965-06-01.
        dialog.updateDate(year, 5, 1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the dialog's callback run before the test reads the field or
        // the toast.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun futureBirthdayAndMotherWithMaleAreRefusedThenTheMemberIsAdded() {
        val activity = Robolectric.buildActivity(NewMemberActivity::class.java).setup().get()
        val b = activity.binding
        b.relationship.performClick()
        pick(1)
        b.sex.performClick()
        pick(0)
        assertEquals("母亲", b.relationship.text.toString())
        b.birth.performClick()
        birthday(2050)
        assertEquals("请选择正确的日期", ShadowToast.getTextOfLatestToast())
        // A refused date leaves the birth field empty.
        assertEquals("", b.birth.text.toString())
        b.birth.performClick()
        birthday(1965)
        assertEquals("1965-06-01", b.birth.text.toString())
        b.userName.setText("王芳")

        b.toolbar.menu.performIdentifierAction(R.id.done, 0)
        assertEquals("性别与关系不符", ShadowToast.getTextOfLatestToast())
        b.sex.performClick()
        pick(1)
        b.toolbar.menu.performIdentifierAction(R.id.done, 0)
        waitFor { activity.isFinishing }
        val member = api { getSubAccount() }!!.single()
        // Relationship option 1 is stored as relationship 2, so the saved code is not the list
        // position.
        assertEquals(listOf("王芳", 1, 2), listOf(member.userName, member.sex, member.relationship))
    }
}

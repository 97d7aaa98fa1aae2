/*
 * Delivers a WeChat Pay response to WXPayEntryActivity and checks what the screen does for each
 * error code. Code 0 shows the pay-success toast and finishes this screen together with another
 * open screen. Code -2 closes without any toast. Code -1 shows a toast carrying the response's
 * error text.
 */
package com.telravex.yjjkhealth.wxapi

import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.login.ui.InputInfoActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {
    /**
     * The error text is set on every response, but only the failure case is expected to show it.
     */
    private fun pay(errCode: Int): WXPayEntryActivity =
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().apply {
            onResp(PayResp().also { it.errCode = errCode; it.errStr = "签名错误" })
        }

    @Test
    fun paidShowsSuccessAndClosesThePayScreens() {
        // Opened first, so the test can show that a successful payment finishes this screen as
        // well.
        val other = Robolectric.buildActivity(InputInfoActivity::class.java).setup().get()
        val activity = pay(0)
        assertEquals(activity.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing && other.isFinishing)
    }

    @Test
    fun cancelledClosesWithoutToast() {
        val activity = pay(-2)
        // Robolectric resets its toast record between tests, so null means this response showed
        // none.
        assertNull(ShadowToast.getLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedShowsTheError() {
        val activity = pay(-1)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("签名错误"))
        assertTrue(activity.isFinishing)
    }
}

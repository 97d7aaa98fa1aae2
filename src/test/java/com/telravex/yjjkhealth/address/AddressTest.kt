/*
 * Runs the whole address flow against the stub server as a freshly logged-in user. Validation
 * toasts come first, then the area picker, then saving, checked through the API. The address is
 * then edited from the list and the row is chosen, which must post choose_address and close the
 * list.
 */
package com.telravex.yjjkhealth.address

import android.os.Looper
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telravex.yjjkhealth.AppTestKit.login
import com.telravex.yjjkhealth.AppTestKit.startServer
import com.telravex.yjjkhealth.AppTestKit.waitFor
import com.telravex.yjjkhealth.MineMallKit.all
import com.telravex.yjjkhealth.MineMallKit.api
import com.telravex.yjjkhealth.MineMallKit.pick
import com.telravex.yjjkhealth.mall.bean.AddressBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AddressTest {
    @Before
    fun setUp() {
        // The server must be up before login, which requests a code from it.
        startServer()
        login("13800000006")
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun badInputIsRefusedThenAnAddressIsAddedEditedAndChosen() {
        val add = Robolectric.buildActivity(AddNewAddressActivity::class.java).setup().get()
        val b = add.binding
        b.sure.performClick()
        // Polls because the toast may appear only after looper or network work.
        waitFor { ShadowToast.getTextOfLatestToast() == "请输入姓名" }
        b.receiveName.setText("赵六")
        b.userPhone.setText("12345")
        // Lets 600 ms of delayed main-looper work run before the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        b.sure.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "请输入正确的手机号" }
        b.userPhone.setText("13912345678")
        // Repeats the click on each poll until the picker dialog is showing.
        waitFor { b.area.performClick(); ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // Positions 3, 0 and 2 on the three wheels must yield the area text asserted next.
        pick(3, 0, 2)
        assertEquals("浙江省 杭州市 滨江区", b.area.text.toString())
        b.detailAddress.setText("江南大道1号")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        b.sure.performClick()
        waitFor { add.isFinishing }
        // single() also asserts the account holds exactly one address.
        val saved = api { getAddressList() }!!.single()
        assertEquals(AddressBean(saved.id, "赵六", "13912345678", "浙江省 杭州市 滨江区", "江南大道1号"), saved)

        val list = Robolectric.buildActivity(AddressListActivity::class.java).setup().get()
        val rv = list.binding.addressRv
        waitFor { rv.childCount == 1 }
        rv.getChildAt(0).all<TextView>().single { it.text.toString() == "编辑" }.performClick()
        // Builds the edit screen from the intent the list started, so it opens with that address.
        val edit = Robolectric.buildActivity(AddNewAddressActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("赵六", edit.binding.receiveName.text.toString())
        edit.binding.detailAddress.setText("江南大道2号")
        edit.binding.sure.performClick()
        // Also waits until the list row shows the new text, proving the list refreshed after the
        // edit.
        waitFor { edit.isFinishing && rv.getChildAt(0)?.all<TextView>()?.any { it.text.contains("江南大道2号") } == true }
        // The same id with only the address changed shows the edit updated the record rather than
        // adding one.
        assertEquals(saved.copy(address = "江南大道2号"), api { getAddressList() }!!.single())

        var chosen: AddressBean? = null
        // observeForever needs no lifecycle owner, so the test can observe directly.
        LiveEventBus.get("choose_address", AddressBean::class.java).observeForever { chosen = it }
        rv.getChildAt(0).performClick()
        waitFor { chosen?.address == "江南大道2号" && list.isFinishing }
    }
}

/*
 * Drives the confirm-order screen against the stub server. Two delivery addresses are created, and
 * the screen is opened with one product passed in its "bundle". The test checks that the first
 * address is filled in, that the quantity buttons move the count and the price, and that one order
 * is placed with each payment method. A second address is chosen by posting it on the
 * "choose_address" LiveEventBus channel. Reopening the screen afterwards shows the address chosen
 * last.
 */
package com.telravex.yjjkhealth.order.activity

import android.content.Intent
import androidx.core.os.bundleOf
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telravex.yjjkhealth.AppTestKit.app
import com.telravex.yjjkhealth.AppTestKit.login
import com.telravex.yjjkhealth.AppTestKit.startServer
import com.telravex.yjjkhealth.AppTestKit.waitFor
import com.telravex.yjjkhealth.MineMallKit.api
import com.telravex.yjjkhealth.mall.bean.AddressBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class SureOrderActivityTest {
    @Before
    fun setUp() {
        startServer()
        login("13800000007")
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * The prefilled address comes from the server's address list, not from the "address" string
     * passed here. The price 19.9 is what the quantity multiplies.
     */
    private fun open() = Robolectric.buildActivity(
        SureOrderActivity::class.java, Intent(app, SureOrderActivity::class.java).putExtra(
            "bundle", bundleOf("name" to "体温贴贴片(30片)", "id" to 3, "describes" to "体温贴专用医用贴片", "price" to 19.9f, "address" to "浙江 杭州")
        )
    ).setup().get()

    @Test
    fun addressIsPrefilledQuantitySetsThePriceAndOrdersAreCreated() {
        api { changeOrAddNewAddress(null, "收货人甲", "13900000001", "北京市 北京市 海淀区", "中关村1号") }
        api { changeOrAddNewAddress(null, "收货人乙", "13900000002", "上海市 上海市 徐汇区", "漕溪路2号") }
        val first = open()
        waitFor { first.binding.userName.text.toString() == "收货人甲" }
        assertEquals("北京市 北京市 海淀区 中关村1号", first.binding.detailAddress.text.toString())
        // Two taps raise the count from 1 to 3, and 19.9 × 3 gives "¥59.7".
        repeat(2) { first.binding.increase.performClick() }
        assertEquals("3", first.binding.count.text.toString())
        assertEquals("¥59.7", first.binding.payPrice.text.toString())
        first.binding.wxPay.performClick()
        first.binding.commit.performClick()
        // Placing the order with WeChat Pay ends with pay parameters on the ViewModel.
        waitFor { first.vm.wxPayInfo.value != null }
        assertEquals("WX_APP_ID_PLACEHOLDER", first.vm.wxPayInfo.value!!.appid)

        // Posting the server's second address acts as if the user had picked it on the address
        // screen.
        LiveEventBus.get("choose_address", AddressBean::class.java).post(api { getAddressList() }!![1])
        waitFor { first.binding.userName.text.toString() == "收货人乙" }
        // The count drops from 3 to 2, which the stored amount "39.80" bears out.
        first.binding.decrease.performClick()
        first.binding.aliPay.performClick()
        first.binding.commit.performClick()
        // The Alipay attempt ends in the failure toast, but its order is still created on the
        // server.
        waitFor { ShadowToast.getTextOfLatestToast() == "支付失败" }
        val orders = { api { getOrderList(3, 10, 1) }!!.orderList }
        // The list is newest first. The 2-item Alipay order is stored with method 0, the 3-item
        // WeChat order with method 1, and both stay at status 0.
        assertEquals(listOf(0, 1), orders().map { it.paymentMethod })
        assertEquals(listOf(2 to "39.80", 3 to "59.70"), orders().map { it.commodityNumber to it.orderAmount })
        assertEquals(listOf(0, 0), orders().map { it.orderStatus })

        val again = open()
        waitFor { again.binding.userName.text.toString() == "收货人乙" }
    }
}

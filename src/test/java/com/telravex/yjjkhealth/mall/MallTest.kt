/*
 * Tests the mall tab and the goods detail page against a stub server, with an account logged in
 * before each test. The first test hosts MallFragment and waits until each goods list shows two
 * rows. It then follows a tap on a device row into GoodsDetailActivity. The second test starts
 * that detail screen with the same bundle shape the tap produces, waits for the fetched price and
 * pictures, and checks that buying forwards id, name and price to SureOrderActivity.
 */
package com.telravex.yjjkhealth.mall

import android.content.Intent
import android.widget.TextView
import androidx.core.os.bundleOf
import com.telravex.yjjkhealth.AppTestKit.app
import com.telravex.yjjkhealth.AppTestKit.login
import com.telravex.yjjkhealth.AppTestKit.startServer
import com.telravex.yjjkhealth.AppTestKit.waitFor
import com.telravex.yjjkhealth.MineMallKit.all
import com.telravex.yjjkhealth.MineMallKit.host
import com.telravex.yjjkhealth.mall.activity.GoodsDetailActivity
import com.telravex.yjjkhealth.order.activity.SureOrderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class MallTest {
    @Before
    fun setUp() {
        startServer()
        login("13800000005")
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun bothGoodsListsAreShownAndATapOpensTheGoods() {
        val b = host(MallFragment()).fmBinding
        waitFor { b.consumablesRv.childCount == 2 && b.deviceRv.childCount == 2 }
        // all<TextView>().single() requires the row to hold exactly one TextView, so adding
        // another text view to the consumables row breaks this check.
        assertEquals("体温贴贴片(30片)", b.consumablesRv.getChildAt(0).all<TextView>().single().text.toString())
        b.deviceRv.getChildAt(1).performClick()
        val detail = shadowOf(b.root.context as android.app.Activity).nextStartedActivity
        assertEquals(GoodsDetailActivity::class.java.name, detail.component!!.className)
        // The tapped second device row sends its id under the key orderId. The second test feeds
        // that same key to the detail screen.
        assertEquals(2, detail.getBundleExtra("bundle")!!.getInt("orderId"))
        assertEquals("蓝牙血压计", detail.getBundleExtra("bundle")!!.getString("name"))
    }

    @Test
    fun goodsPageShowsPriceAndPicturesAndBuyCarriesTheGoods() {
        val intent = Intent(app, GoodsDetailActivity::class.java).putExtra("bundle", bundleOf("orderId" to 2, "name" to "蓝牙血压计"))
        val activity = Robolectric.buildActivity(GoodsDetailActivity::class.java, intent).setup().get()
        waitFor { activity.binding.price.text.toString() == "¥259.0" }
        assertEquals("蓝牙血压计", activity.binding.title.text.toString())
        waitFor { activity.binding.detailRv.adapter!!.itemCount == 2 }
        activity.binding.buy.performClick()
        val order = shadowOf(activity).nextStartedActivity
        assertEquals(SureOrderActivity::class.java.name, order.component!!.className)
        val bundle = order.getBundleExtra("bundle")!!
        // The price is shown on screen as formatted text, but it is forwarded as the float 259, so
        // the order screen receives a number.
        assertEquals(listOf<Any?>(2, "蓝牙血压计", 259f), listOf(bundle.getInt("id"), bundle.getString("name"), bundle.getFloat("price")))
    }
}

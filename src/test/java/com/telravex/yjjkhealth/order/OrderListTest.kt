/*
 * Exercises the order list, order detail and payment screens under Robolectric against a local
 * stub server. Before each test the server starts, one phone number logs in, and three orders are
 * placed through api with quantities 1, 2 and 3. Each test opens screens and waits with waitFor
 * for their asynchronous loads. It clicks rows and buttons by their visible text, then checks both
 * the views and the server's own state read back through api. The server is stopped after each
 * test, so orders never carry over from one test to the next.
 */
package com.telravex.yjjkhealth.order

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.telravex.yjjkhealth.AppTestKit.app
import com.telravex.yjjkhealth.AppTestKit.login
import com.telravex.yjjkhealth.AppTestKit.startServer
import com.telravex.yjjkhealth.AppTestKit.waitFor
import com.telravex.yjjkhealth.MineMallKit.all
import com.telravex.yjjkhealth.MineMallKit.api
import com.telravex.yjjkhealth.MineMallKit.host
import com.telravex.yjjkhealth.MineMallKit.rebuildView
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.order.activity.OrderDetailActivity
import com.telravex.yjjkhealth.order.activity.OrderListActivity
import com.telravex.yjjkhealth.order.activity.WaitingPayActivity
import com.telravex.yjjkhealth.order.adapter.OrderAdapter
import com.telravex.yjjkhealth.order.bean.OrderItemBean
import com.telravex.yjjkhealth.order.fragment.OrderListFragment
import com.telravex.yjjkhealth.order.vm.OrderViewModel
import com.telravex.yjjkhealth.util.DevicePhone.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OrderListTest {
    @Before
    fun setUp() {
        startServer()
        login("13800000008")
        // it runs 0, 1, 2, so the three orders get quantities 1, 2, 3 and amounts "19.90",
        // "39.80", "59.70". Later steps rely on their ids being 1, 2, 3 in that order.
        repeat(3) { order(it) }
    }

    /**
     * The quantity cycles with n % 3 + 1 and the amount is 19.9 times it, formatted to two
     * decimals; for n = 4 that is quantity 2 and "39.80". n % 2 alternates the last argument
     * between 0 and 1.
     */
    private fun order(n: Int) = api { createOrder(0, 3, n % 3 + 1, "体温贴贴片(30片)", "贴片", "%.2f".format(19.9 * (n % 3 + 1)), "甲", "13900000001", "北京市 北京市 海淀区 中关村1号", n % 2) }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Opens the list with the tab index inside the "bundle" extra. It then polls until the
     * fragment tagged "f" plus that index has a view with its RecyclerView, and returns both the
     * activity and that list.
     */
    private fun tab(index: Int): Pair<OrderListActivity, RecyclerView> {
        val intent = Intent(app, OrderListActivity::class.java).putExtra("bundle", bundleOf("index" to index))
        val activity = Robolectric.buildActivity(OrderListActivity::class.java, intent).setup().get()
        lateinit var rv: RecyclerView
        // The also block stores the list as a side effect, so the same condition both tests for
        // the list and captures it for the return value.
        waitFor { activity.supportFragmentManager.findFragmentByTag("f$index")?.view?.findViewById<RecyclerView>(R.id.rv)?.also { rv = it } != null }
        return activity to rv
    }

    /**
     * single throws on zero or on several matches, so a row that shows no button with this text,
     * or shows it twice, fails the test.
     */
    private fun View.click(text: String) = all<TextView>().single { it.text.toString() == text }.performClick()

    @Test
    fun tabsShowTheirOrdersCancelShipAndLogistics() {
        val (_, unpaid) = tab(1)
        waitFor { unpaid.childCount == 3 }
        // The list is newest first, so child 2 is the oldest order, id 1.
        unpaid.getChildAt(2).click("取消订单")
        waitFor { unpaid.childCount == 2 }
        // Reversing the newest-first list puts the oldest order first: order 1 now has status 3,
        // while orders 2 and 3 keep status 0.
        assertEquals(listOf(3, 0, 0), api { getOrderList(3, 10, 1) }!!.orderList.map { it.orderStatus }.reversed())
        // After the removal, child 1 is order 2. This click is made, but nothing is asserted about
        // where it leads.
        unpaid.getChildAt(1).click("去支付")

        // The server marks order 3 paid and shipped directly, so the tab opened next holds exactly
        // that one order.
        StubServer.markPaid(3)
        StubServer.markShipped(3, "顺丰速运", "SF1001")
        val (activity, receiving) = tab(3)
        waitFor { receiving.childCount == 1 }
        receiving.getChildAt(0).click("查看物流")
        // The logistics dialog is looked up by the fragment tag "0" once its view exists.
        waitFor { activity.supportFragmentManager.findFragmentByTag("0")?.view != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("0") as DialogFragment).requireView()
        assertEquals("物流单号：SF1001", dialog.findViewById<TextView>(R.id.logisticsNum)?.text?.toString())
        assertEquals("顺丰速运", dialog.findViewById<TextView>(R.id.logisticsName)?.text?.toString())
        // Tapping the row itself starts the detail screen, with the order id 3 in its "bundle".
        receiving.getChildAt(0).performClick()
        assertEquals(3, shadowOf(activity).nextStartedActivity.getBundleExtra("bundle")!!.getInt("id"))

        val (_, all) = tab(0)
        // The all-orders tab still lists three rows, the cancelled order among them.
        waitFor { all.childCount == 3 }
    }

    @Test
    fun pullingUpLoadsTheNextPageAndRefreshStartsAgain() {
        (3 until 13).forEach { order(it) }
        val (_, all) = tab(0)
        val rows = (all.adapter as OrderAdapter).data
        val layout = all.parent as SmartRefreshLayout
        // The first page shows only 10 of the 13 orders.
        waitFor { rows.size == 10 }
        all.scrollToPosition(9)
        layout.autoLoadMore()
        // Each poll idles one frame, then waits for both the row count and the refresh layout's
        // return to None, so the next step never starts while a load is still running.
        val settled = { count: Int -> waitFor { idle(); rows.size == count && layout.state == RefreshState.None } }
        // 10 rows plus the remaining 3 gives 13, and the oldest order, id 1, ends the list.
        settled(13)
        assertEquals(1, (rows.last() as OrderItemBean).id)

        // This is the 14th order, so its id is 14.
        order(13)
        layout.autoRefresh()
        // A refresh goes back to the first page: 10 rows, with the new order 14 at the top.
        settled(10)
        assertEquals(14, (rows.first() as OrderItemBean).id)
    }

    @Test
    fun detailConfirmsReceiptAndLeadsAnUnpaidOrderToPayment() {
        // Order 1 is paid and shipped on the server, so its detail screen offers to confirm
        // receipt.
        StubServer.markPaid(1)
        StubServer.markShipped(1, "顺丰速运", "SF1002")
        val detail = { id: Int -> Robolectric.buildActivity(OrderDetailActivity::class.java, Intent(app, OrderDetailActivity::class.java).putExtra("bundle", bundleOf("id" to id))).setup().get() }
        val shipped = detail(1)
        // The commit button turns visible only once the detail has loaded. It hides again after
        // receipt is confirmed.
        waitFor { shipped.binding.commit.visibility == View.VISIBLE }
        shipped.binding.commit.performClick()
        waitFor { shipped.binding.commit.visibility == View.GONE }
        // The server shows the order at status 3, with a finish time set.
        val done = api { getOrderDetail(1, null) }!!
        assertEquals(3, done.orderStatus)
        assertEquals(true, done.finishTime != null)

        val unpaid = detail(2)
        waitFor { unpaid.binding.commit.visibility == View.VISIBLE }
        unpaid.binding.commit.performClick()
        waitFor { shadowOf(unpaid).peekNextStartedActivity() != null }
        // The payment screen is built from the intent that the detail screen started, with the
        // same extras.
        val pay = Robolectric.buildActivity(WaitingPayActivity::class.java, shadowOf(unpaid).nextStartedActivity).setup().get()
        // The label is filled in only after the payment screen has loaded the order.
        waitFor { pay.binding.createTime.text.startsWith("创建时间：") }
        assertEquals("订单编号：" + api { getOrderDetail(2, null) }!!.no, pay.binding.orderNum.text.toString())
    }

    @Test
    fun aRebuiltPageShowsEachStatusOnce() {
        val page = host(OrderListFragment())
        // Recreating the view lets the test check that the old view's observer no longer answers
        // alongside the new one.
        page.rebuildView()
        idle()
        val shown = ShadowToast.shownToastCount()
        // The fragment is passed as the owner, so this is the same ViewModel the page observes.
        // setValue notifies active observers at once, so the toast count can be checked right
        // away.
        ViewModelProvider(page)[OrderViewModel::class.java].status.value = "500:服务器错误"
        assertEquals(shown + 1, ShadowToast.shownToastCount())
    }
}

/*
 * Walks through HelpCenterActivity's entries without a server. Each tap's intent is fed straight
 * into Robolectric to build the target screen, so the test checks both which screen opens and what
 * it shows. The FAQ page shows its title and text, and the data page shows its title. The fifth
 * card of the six-item device grid opens a product guide, whose info button forwards a title and
 * url to the web page.
 */
package com.telravex.yjjkhealth.mine.activity

import com.telravex.yjjkhealth.AppTestKit.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpCenterActivityTest {
    @Test
    fun helpPagesAndProductGuidesOpenWithTheirContent() {
        val help = Robolectric.buildActivity(HelpCenterActivity::class.java).setup().get()
        val started = shadowOf(help)
        help.binding.phoneNotResponseLayout.performClick()
        val faq = Robolectric.buildActivity(HelpContentActivity::class.java, started.nextStartedActivity).setup().get()
        assertEquals("手机无响应怎么办", faq.binding.tc.title.text.toString())
        assertEquals(help.getString(com.telravex.yjjkhealth.R.string.phone_not_response_content), faq.binding.content.text.toString())

        help.binding.dataExLayout.performClick()
        val dataEx = Robolectric.buildActivity(DataExActivity::class.java, started.nextStartedActivity).setup().get()
        assertEquals("数据异常说明", dataEx.binding.tc.title.text.toString())

        val grid = help.binding.equipmentRv
        // Children exist only after layout, so the test waits for all six cards before taking the
        // fifth one by index.
        waitFor { grid.childCount == 6 }
        grid.getChildAt(4).performClick()
        val guide = Robolectric.buildActivity(GoodsUseGuideActivity::class.java, started.nextStartedActivity).setup().get()
        assertEquals("血压计", guide.binding.tc.title.text.toString())
        guide.binding.goodsInfo.performClick()
        // Only the forwarded bundle is checked here; the web screen itself is not built.
        val web = shadowOf(guide).nextStartedActivity.getBundleExtra("bundle")!!
        assertEquals("产品说明", web.getString("title"))
        assertEquals("https://www.device-guides.example:8099/guide/xueyashuoming/index.html", web.getString("url"))
    }
}

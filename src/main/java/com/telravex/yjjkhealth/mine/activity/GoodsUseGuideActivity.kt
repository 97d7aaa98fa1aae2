/*
 * Opens one of two web guide pages for the product chosen on the previous screen. The toolbar
 * title comes from the title string in the bundle extra, and each of the two buttons passes its
 * own string resource as the web page title. goWebActivity reads the id from the same bundle,
 * getUrl maps that id and title to an address, and turnTo launches WebContentActivity with both in
 * a bundle.
 */
package com.telravex.yjjkhealth.mine.activity

import androidx.core.os.bundleOf
import com.gyf.immersionbar.ImmersionBar
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.turnTo
import com.telravex.yjjkhealth.databinding.ActivityGoodsUseGuideBinding

class GoodsUseGuideActivity : BaseActivity<ActivityGoodsUseGuideBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_goods_use_guide

    override fun init() {
        ImmersionBar.with(this).apply {
            titleBar(binding.tc.toolbar)
            statusBarDarkFont(true)
            init()
        }
        // A missing bundle or title leaves the title null instead of failing.
        val bundle = intent.getBundleExtra("bundle")
        val title = bundle?.getString("title")
        binding.tc.title.text = title
        binding.tc.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.userGuide.setOnClickListener {
            goWebActivity(getString(R.string.quick_start))
        }
        binding.goodsInfo.setOnClickListener {
            goWebActivity(getString(R.string.goods_info))
        }
    }

    /**
     * The id is read again from the intent on every click. A missing bundle or id yields null or 0
     * per Bundle.getInt, and null falls to getUrl's empty-string branch.
     */
    private fun goWebActivity(title: String) {
        val bundle = intent.getBundleExtra("bundle")
        val type = bundle?.getInt("id")
        turnTo(WebContentActivity::class.java){
            bundleOf("title" to title,
                "url" to getUrl(type,title))
        }
    }

   /**
    * Only the quick_start title selects the first page of each pair, and any other title gets the
    * second. An id outside 0–5 returns "".
    */
   private fun getUrl(type: Int?,title:String):String{
        // Selection compares the title text with the quick_start string, e.g. id 2 with the
        // goods_info button returns the second address in branch 2.
        return when(type){
            0 -> {
                if (title == getString(R.string.quick_start)) "https://www.device-guides.example:8099/guide/shouMing/index.html" else "https://www.device-guides.example:8099/guide/wendu/index.html"
            }
            1 -> {
                if (title == getString(R.string.quick_start)) "https://www.device-guides.example:8099/guide/xindiancaozuo/index.html" else "https://www.device-guides.example:8099/guide/xindianshuoming/index.html"
            }
            2 -> {
                if (title == getString(R.string.quick_start)) "https://www.device-guides.example:8099/guide/xueyangcaozuo/index.html" else "https://www.device-guides.example:8099/guide/xueyangshuoming/index.html"
            }
            3 -> {
                if (title == getString(R.string.quick_start)) "https://www.device-guides.example:8099/guide/zgxueyangcaozuo/index.html" else "https://www.device-guides.example:8099/guide/zgxueyangshuoming/index.html"
            }
            4 -> {
                if (title == getString(R.string.quick_start)) "https://www.device-guides.example:8099/guide/huanban/index.html" else "https://www.device-guides.example:8099/guide/xueyashuoming/index.html"
            }
            5 -> {
                if (title == getString(R.string.quick_start)) "https://www.device-guides.example:8099/guide/shuimingtiaodai/index.html" else "https://www.device-guides.example:8099/guide/lichuangshuoming/index.html"
            }
            else -> {
                ""
            }
        }
    }
}

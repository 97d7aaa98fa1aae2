/*
 * Shows a single help article. init styles the toolbar and sets up back navigation, then
 * getIntentContent copies the title and body text from the intent's "bundle" extra into the views.
 */
package com.telravex.yjjkhealth.mine.activity

import com.gyf.immersionbar.ImmersionBar
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.databinding.ActivityHelpContentBinding

/**
 * description: 帮助、帮助内容详情
 */
class HelpContentActivity:BaseActivity<ActivityHelpContentBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_help_content
    }

    override fun init() {
        val bar = ImmersionBar.with(this)
        bar.titleBar(binding.tc.toolbar)
        bar.statusBarDarkFont(true)
        bar.init()
        binding.tc.toolbar.setNavigationOnClickListener { onBackPressed() }
        getIntentContent()
    }
    private fun getIntentContent(){
        // The bundle is looked up again for each key. A missing bundle or key leaves that view's
        // existing text untouched rather than clearing it.
        val title = intent.getBundleExtra("bundle")?.getString("title")
        if (title != null) {
            binding.tc.title.text = title
        }
        val content = intent.getBundleExtra("bundle")?.getString("content")
        if (content != null) {
            binding.content.text = content
        }
    }
}

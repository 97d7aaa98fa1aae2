/*
 * Shows a static help page; init only sets the status bar style, wires back navigation and sets
 * the title.
 */
package com.telravex.yjjkhealth.mine.activity

import com.gyf.immersionbar.ImmersionBar
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.databinding.ActivityDataExBinding

/** Help page explaining the measured data; its text is in the layout. */
class DataExActivity : BaseActivity<ActivityDataExBinding>() {
    override fun getLayoutId() = R.layout.activity_data_ex

    override fun init() {
        // Dark status bar font keeps the icons readable over the page's toolbar.
        ImmersionBar.with(this).titleBar(binding.tc.toolbar).statusBarDarkFont(true).init()
        binding.tc.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.tc.title.text = getString(R.string.data_explain)
    }
}

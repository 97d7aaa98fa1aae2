/*
 * Sets up a WebView that keeps link navigation inside the app and runs JavaScript.
 */
package com.telravex.yjjkhealth.mine.activity

import android.annotation.SuppressLint
import android.webkit.WebViewClient
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.databinding.ActivityWebContentBinding
import com.telravex.yjjkhealth.login.ui.initPage

// Shows the page passed as bundle {title, url}.
class WebContentActivity : BaseActivity<ActivityWebContentBinding>() {
    override fun getLayoutId() = R.layout.activity_web_content

    @SuppressLint("SetJavaScriptEnabled")
    override fun init() {
        val bundle = intent.getBundleExtra("bundle")
        // A missing bundle or title gives an empty title.
        initPage(binding.tc, bundle?.getString("title") ?: "")
        // A plain WebViewClient makes clicked links load in this WebView instead of an external
        // browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        // Without a url nothing is loaded and the page stays blank.
        bundle?.getString("url")?.let { binding.webView.loadUrl(it) }
    }
}

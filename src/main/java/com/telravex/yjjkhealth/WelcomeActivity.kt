/*
 * Shows the launch screen and picks the next screen from a stored flag. When "first_login" in the
 * "first" preferences reads true, a privacy popup is shown that cannot be dismissed by an outside
 * touch or by back. A missing value also counts as true. Otherwise the app goes straight to
 * MainActivity and this activity finishes. Agreeing in the popup saves consent and opens the
 * verification login screen after 1.5 seconds, while declining closes every activity.
 */
package com.telravex.yjjkhealth

import android.os.Handler

import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.telravex.yjjkhealth.base.ActivityStackManager
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.getValueFromSp
import com.telravex.yjjkhealth.base.saveValueToSp
import com.telravex.yjjkhealth.base.turnTo
import com.telravex.yjjkhealth.databinding.ActivityWelcomeBinding
import com.telravex.yjjkhealth.login.ui.LoginWithVerifyActivity
import com.telravex.yjjkhealth.view.PrivacyPop

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {
    
      override fun getLayoutId(): Int {
            return R.layout.activity_welcome
      }
    
      override fun init() {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
    
            // The default of true means a fresh install, with no stored value, always sees the
            // privacy popup.
            if (getValueFromSp(this, "first", "first_login", true)) {
                  showPrivacyDialog()
            } else {
                  turnTo(MainActivity::class.java)
                  finish()
            }
      }
    
      private fun showPrivacyDialog() {
            XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(PrivacyPop(this, getString(R.string.privacy_tips),
                                                                                                              {
                                                                                                                    // Consent is stored under a different file and key
                                                                                                                    // ("privacy_consent"/"is_agree") than the
                                                                                                                    // "first_login" flag read in init.
                                                                                                                    saveValueToSp(this, "privacy_consent",
                                                                                                                        "is_agree", true)
                                                                                                                    // The delay is posted on the main looper, so goNext
                                                                                                                    // runs on the UI thread 1500 ms after the user
                                                                                                                    // agrees.
                                                                                                                    Handler(mainLooper).postDelayed({ goNext() }, 1500)
                                                                                                                    
                                                                                                              }, {
                                                                                                                    // The decline callback finishes every activity
                                                                                                                    // tracked by the stack manager and then finishes
                                                                                                                    // this one.
                                                                                                                    ActivityStackManager.getInstance()
                                                                                                                        .finishAllActivities()
                                                                                                                    finish()
                                                                                                              })
                                       ).show()
      }
    
      private fun goNext() {
            turnTo(LoginWithVerifyActivity::class.java)
      }
}

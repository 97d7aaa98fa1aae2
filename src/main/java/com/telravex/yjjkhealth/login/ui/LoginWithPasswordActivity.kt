/*
 * Runs the phone-and-password login screen. Two text watchers enable the login button once the
 * phone field has 11 characters and the password has at least 6. A click then checks the agreement
 * toggle and the phone format before calling `loginWithPassword` on the view model. Its callback
 * picks the next screen from `userCount`, while the `loading` and `status` LiveData drive the
 * loading view and toasts.
 */
package com.telravex.yjjkhealth.login.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.gyf.immersionbar.ImmersionBar
import com.telravex.yjjkhealth.MainActivity
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.isPhone
import com.telravex.yjjkhealth.base.saveValueToSp
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.base.turnTo
import com.telravex.yjjkhealth.databinding.ActivityLoginWhithPasswordBinding
import com.telravex.yjjkhealth.login.vm.UserViewModel
import com.telravex.yjjkhealth.mine.activity.ChangePasswordActivity
import com.telravex.yjjkhealth.mine.activity.WebContentActivity

@Suppress("DEPRECATION")
class LoginWithPasswordActivity : BaseActivity<ActivityLoginWhithPasswordBinding>() {

    private val model: UserViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_login_whith_password
    }

    override fun init() {
        val immersionBar: ImmersionBar =
            ImmersionBar.with(this)
        // The toolbar is passed as the title bar so the status bar inset is applied to it, and
        // dark status bar icons are requested; these settings take effect only when `init()` runs
        // on the next lines.
        immersionBar.titleBar(binding.toolbar)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        binding.login.setOnClickListener {
            login()
        }

        // The watchers only react to edits, so until the user types, the login button keeps
        // whatever enabled state the layout gives it.
        verifyInput()


        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.login_with_verify -> {
                    // This menu item and the navigation icon both just leave this screen through
                    // `onBackPressed()`.
                    onBackPressed()
                }
            }

            // Returning true marks every menu click as handled, including items not matched above.
            true
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.choose.setOnClickListener {
            // The selected flag is the only record of agreement acceptance; `login()` reads it
            // before doing anything else.
            binding.choose.isSelected = !binding.choose.isSelected
        }

        model.loading.observe(this) {
            if (it) {
                loadingView.show()
            } else {
                // A false value with no dialog showing is ignored rather than dismissing twice.
                if (loadingView.isShow()) {
                    loadingView.dismiss()
                }
            }
        }
        model.status.observe(this) {
            // Empty status strings are skipped, so clearing the status never shows a blank toast.
            if (it.isNotEmpty()) {
                showToast(it)
            }
        }

        binding.forgetPassword.setOnClickListener {
            turnTo(ChangePasswordActivity::class.java)
        }


        // 用户协议和隐私政策
        privacyClick()
    }

    //验证输入内容
    private fun verifyInput() {
        binding.phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                if (s == null) {
                    binding.login.isEnabled = false
                } else {
                    // For example, 10 phone characters disable the button, and reaching 11 enables
                    // it only if the password already has 6 or more characters.
                    if (s.toString().length < 11) {
                        binding.login.isEnabled = false
                    }

                    if (s.toString().length == 11) {
                        if (binding.password.text.toString().length >= 6) {
                            binding.login.isEnabled = true
                        }
                    }
                }
            }
        })

        binding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                if (s == null) {
                    binding.login.isEnabled = false
                } else {
                    // This mirrors the phone watcher, so the button turns on from whichever field
                    // is completed last.
                    if (s.toString().length < 6) {
                        binding.login.isEnabled = false
                    }

                    if (s.toString().length >= 6) {
                        if (binding.phone.text.toString().length == 11) {
                            binding.login.isEnabled = true
                        }
                    }
                }
            }
        })
    }

    //登录
    private fun login() { //登陆接口
        // The agreement is checked before the phone format, so a missing agreement is reported
        // first even if the phone number is also invalid.
        if (!binding.choose.isSelected) {
            showToast(getString(R.string.please_choose_agreement))
            return
        } else {
            if (!isPhone(binding.phone.text.toString().trim())) {
                showToast(getString(R.string.please_input_correct_phone))
                return
            } else {
                model.loginWithPassword(
                    binding.phone.text.toString(),
                    binding.password.text.toString()
                ) {
                    // `userCount` comes from the model's `loginBean`; a value of 0 opens
                    // `InputInfoActivity` and keeps this screen open, while any other value,
                    // including null, opens `MainActivity` and finishes this one.
                    val userCount = model.loginBean.value?.userCount
                    // The phone number is stored under the key "phone" before either screen is
                    // opened.
                    saveValueToSp(key = "phone", value = binding.phone.text.toString())
                    if (userCount == 0) {
                        turnTo(InputInfoActivity::class.java)
                    } else {
                        turnTo(MainActivity::class.java)
                        finish()
                    }
                }
            }
        }
    }

    // 隐私政策和协议监听
    private fun privacyClick() {
        binding.loginTip4.setOnClickListener {
            // The lambda supplies the extras for `WebContentActivity`: a title string and the
            // address of the page to show.
            turnTo(WebContentActivity::class.java) {
                bundleOf(
                    Pair("title", getString(R.string.privacy_policy)),
                    Pair("url", "https://www.app-host.example:8099/docs/privacy/index.html")
                )
            }
        }

        binding.loginTip2.setOnClickListener {
            turnTo(WebContentActivity::class.java) {
                bundleOf(
                    Pair("title", getString(R.string.user_service_protocol)),
                    Pair("url", "https://www.app-host.example:8099/docs/terms/index.html")
                )
            }
        }
    }
}

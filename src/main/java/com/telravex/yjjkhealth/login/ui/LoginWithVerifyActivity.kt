/*
 * Runs the phone-and-SMS-code sign-in screen. init wires the buttons, the agreement toggle, the
 * toolbar menu, the vm loading and status observers, and two text watchers that gate the login
 * button. sendCode checks the number and asks vm for a code; only vm's callback starts the
 * countdown that locks the send button. login needs the agreement selected and a valid number,
 * then routes by the userCount in vm.loginBean. The timer is created in init and cancelled in
 * onDestroy.
 */
package com.telravex.yjjkhealth.login.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import com.gyf.immersionbar.ImmersionBar
import com.telravex.yjjkhealth.MainActivity
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.isPhone
import com.telravex.yjjkhealth.base.saveValueToSp
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.base.turnTo
import com.telravex.yjjkhealth.databinding.ActivityLoginWhithVerifyBinding
import com.telravex.yjjkhealth.login.vm.UserViewModel
import com.telravex.yjjkhealth.mine.activity.WebContentActivity

class LoginWithVerifyActivity : BaseActivity<ActivityLoginWhithVerifyBinding>() {
    private val vm by viewModels<UserViewModel>()
    private lateinit var timer: CodeDownTimer
    override fun getLayoutId() = R.layout.activity_login_whith_verify
    override fun init() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true)
            .init()
        // CodeDownTimer adds 500 ms, so it runs 60500 ms. The first tick fires at start and shows
        // 60500 / 1000 = 60 rather than 59.
        timer = CodeDownTimer(this, binding.sendVerifyCode, 60000, 1000)
        binding.login.setOnClickListener {
            login()
        }
        binding.sendVerifyCode.setOnClickListener {
            sendCode()
        }
        binding.choose.setOnClickListener {
            // isSelected acts as the agreement flag that login checks before anything else.
            binding.choose.isSelected = !binding.choose.isSelected
        }
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.login_with_password) {
                turnTo(LoginWithPasswordActivity::class.java)
            }
            // Returning true consumes every menu click, not only the password-login item.
            true
        }
        vm.loading.observe(this) {
            if (it) {
                loadingView.show()
            } else {
                // A false emission while nothing is shown is ignored rather than dismissing an
                // absent view.
                if (loadingView.isShow()) {
                    loadingView.dismiss()
                }
            }
        }

        vm.status.observe(this) {
            showToast(it)
        }
        verifyInput()
        privacyClick()
    }

    private fun privacyClick() {
        binding.loginTip4.setOnClickListener {
            turnTo(WebContentActivity::class.java) {
                bundleOf(
                    "title" to getString(R.string.privacy_policy),
                    "url" to "https://www.app-portal.example:8099/app/yingsi/index.html"
                )
            }
        }
        binding.loginTip2.setOnClickListener {
            turnTo(WebContentActivity::class.java) {
                bundleOf(
                    "title" to getString(R.string.user_service_protocol),
                    "url" to "https://www.app-portal.example:8099/app/yonghu/index.html"
                )
            }
        }
    }


    private fun sendCode() {
        val phone = binding.phone.text.toString()
        // Only the length is checked here, while login validates with isPhone on the trimmed text.
        if (phone.isBlank() || phone.length != 11) {
            showToast(getString(R.string.please_input_correct_phone))
        } else {
            getVerifyCode(phone)
        }
    }

    private fun getVerifyCode(phone: String) {
        vm.getVerifyCode(phone) {
            // The countdown starts only when vm.getVerifyCode invokes this callback, not when the
            // button is tapped.
            timer.start()
        }
    }
    private fun login() {
        if (!binding.choose.isSelected) {
            showToast(getString(R.string.please_choose_agreement))
        } else {
            if (!isPhone(binding.phone.text.toString().trim())) {
                showToast(
                    getString(R.string.please_input_correct_phone)
                )
                return
            } else {
                vm.loginWithVerifyCode(
                    binding.phone.text.toString(),
                    binding.verifyCode.text.toString()
                ) {
                    // Only an exact 0 sends the user to InputInfoActivity. A null count, as when
                    // loginBean has no value, falls through to MainActivity.
                    val count = vm.loginBean.value?.userCount
                    // The untrimmed phone text is stored under the "phone" key before either route
                    // is taken.
                    saveValueToSp(key = "phone", value = binding.phone.text.toString())
                    if (count == 0) {
                        //没填写过基本信息，去填写
                        turnTo(InputInfoActivity::class.java)
                    } else {
                        //主页
                        turnTo(MainActivity::class.java)
                        // Only the main-screen route finishes this activity. The InputInfoActivity
                        // route leaves it on the back stack.
                        finish()
                    }
                }
            }
        }
    }

    private fun verifyInput() {
        binding.phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The button is enabled only when the phone has exactly 11 characters and the code has
            // exactly 6. A shorter phone disables it. A 12-character phone matches neither branch,
            // so the button keeps its previous state.
            override fun afterTextChanged(s: Editable?) {
                if (s == null) {
                    binding.login.isEnabled = false
                } else {
                    if (s.toString().length < 11) {
                        binding.login.isEnabled = false
                    }
                    if (s.toString().length == 11 && binding.verifyCode.text.toString().length == 6) {
                        binding.login.isEnabled = true
                    }
                }
            }

        })
        binding.verifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Mirrors the phone watcher. A code under 6 characters disables the button, and
            // exactly 6 enables it only if the phone has 11 characters.
            override fun afterTextChanged(s: Editable?) {
                if (s == null) {
                    binding.login.isEnabled = false
                } else {
                    if (s.toString().length < 6) {
                        binding.login.isEnabled = false
                    }
                    if (s.toString().length == 6 && binding.phone.text.toString().length == 11) {
                        binding.login.isEnabled = true
                    }
                }
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from writing to the send button after destruction. This
        // relies on init having assigned the lateinit timer.
        timer.cancel()
    }

    /**
     * Declared inner so that onFinish can call the activity's getString.
     */
    inner class CodeDownTimer(
        private val context: Context,
        private val textView: AppCompatTextView,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture + 500, countDownInterval) {

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 59700 ms shows 59.
            val seconds: Long = millisUntilFinished / 1000
            // The send button is disabled on every tick, so it cannot be tapped again until
            // onFinish re-enables it.
            this.textView.isEnabled = false
            this.textView.text = context.getString(R.string.already_send, seconds)
        }

        override fun onFinish() {
            this.textView.text = getString(R.string.get_verify_code)
            this.textView.isEnabled = true
        }
    }
}

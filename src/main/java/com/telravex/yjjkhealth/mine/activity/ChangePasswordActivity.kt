/*
 * Resets an account password with a verification code. The get-code button sends a code to the
 * typed phone and starts the countdown, and the confirm button validates the input before calling
 * updatePassword.
 */
package com.telravex.yjjkhealth.mine.activity

import androidx.activity.viewModels
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.isPhone
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.databinding.ActivityChangePasswordBinding
import com.telravex.yjjkhealth.login.ui.codeTimer
import com.telravex.yjjkhealth.login.ui.initPage
import com.telravex.yjjkhealth.login.ui.sendCode
import com.telravex.yjjkhealth.login.vm.UserViewModel

class ChangePasswordActivity : BaseActivity<ActivityChangePasswordBinding>() {
    private val vm by viewModels<UserViewModel>()
    /**
     * Lazy, so the countdown is built on the first get-code click; if that never happens,
     * onDestroy creates it only to cancel it.
     */
    private val timer by lazy { codeTimer(binding.getCode) }
    override fun getLayoutId() = R.layout.activity_change_password

    override fun init() {
        initPage(binding.tc, getString(R.string.change_password), vm)
        binding.getCode.setOnClickListener { sendCode(vm, binding.phone.text.toString().trim(), timer) }
        binding.sure.setOnClickListener {
            val phone = binding.phone.text.toString().trim()
            val code = binding.verifyCode.text.toString().trim()
            // The password is not trimmed, so spaces count toward its length.
            val password = binding.password.text.toString()
            // Checks run in order and only the first failure is toasted; a valid phone with an
            // empty code shows the code prompt even if the password is too short.
            when {
                !isPhone(phone) -> showToast(getString(R.string.please_input_correct_phone))
                code.isEmpty() -> showToast(getString(R.string.please_input_verify_code))
                // Fewer than 6 characters is rejected; exactly 6 passes.
                password.length < 6 -> showToast(getString(R.string.password_length_tips))
                else -> vm.updatePassword(phone, password, code) {
                    // Toast and finish run inside the callback given to updatePassword, not right
                    // after the call.
                    showToast(getString(R.string.change_password_success))
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the code countdown so it no longer ticks once the screen is gone.
        timer.cancel()
    }
}

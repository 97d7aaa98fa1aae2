/*
 * Deletes the logged-in account after confirming a verification code. The phone comes from stored
 * preferences rather than user input, get-code sends a code to it, and confirm passes phone and
 * code to cancellationUser before returning to login.
 */
package com.telravex.yjjkhealth.mine.activity

import androidx.activity.viewModels
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.getValueFromSp
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.databinding.ActivityLogoutVerifyBinding
import com.telravex.yjjkhealth.login.ui.backToLogin
import com.telravex.yjjkhealth.login.ui.codeTimer
import com.telravex.yjjkhealth.login.ui.initPage
import com.telravex.yjjkhealth.login.ui.sendCode
import com.telravex.yjjkhealth.login.vm.UserViewModel

// 注销账号: a code sent to the logged-in phone confirms User/cancellationUser.
class LogoutVerifyActivity : BaseActivity<ActivityLogoutVerifyBinding>() {
    private val vm by viewModels<UserViewModel>()
    private val timer by lazy { codeTimer(binding.getCode) }
    override fun getLayoutId() = R.layout.activity_logout_verify

    override fun init() {
        initPage(binding.tc, getString(R.string.cancel_account), vm)
        // If no phone is stored, the empty default is shown and used as is.
        val phone = getValueFromSp("phone", "")
        binding.phone.text = phone
        // No phone format check happens before sending, unlike the change-password screen.
        binding.getCode.setOnClickListener { sendCode(vm, phone, timer) }
        binding.sure.setOnClickListener {
            // Only the code is trimmed and checked for emptiness here.
            val code = binding.verifyView.text.toString().trim()
            if (code.isEmpty()) {
                showToast(getString(R.string.please_input_verify_code))
            } else {
                vm.cancellationUser(phone, code) {
                    showToast(getString(R.string.cancel_account_success))
                    // Runs inside the callback handed to cancellationUser, so the user reaches
                    // login only when that callback fires.
                    backToLogin()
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

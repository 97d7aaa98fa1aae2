/*
 * Settings menu that opens the change-password and cancel-account screens and logs out through
 * UserViewModel.
 */
package com.telravex.yjjkhealth.mine.activity

import androidx.activity.viewModels
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.turnTo
import com.telravex.yjjkhealth.databinding.ActivitySettingBinding
import com.telravex.yjjkhealth.login.ui.backToLogin
import com.telravex.yjjkhealth.login.ui.initPage
import com.telravex.yjjkhealth.login.vm.UserViewModel

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    private val vm by viewModels<UserViewModel>()
    override fun getLayoutId() = R.layout.activity_setting

    override fun init() {
        // initPage receives the view model as well as the toolbar and title.
        initPage(binding.tc, getString(R.string.setting), vm)
        binding.changePassword.setOnClickListener { turnTo(ChangePasswordActivity::class.java) }
        binding.cancelAccount.setOnClickListener { turnTo(LogoutVerifyActivity::class.java) }
        // backToLogin runs only from logoutUser's callback, not right after the call.
        binding.logout.setOnClickListener { vm.logoutUser { backToLogin() } }
    }
}

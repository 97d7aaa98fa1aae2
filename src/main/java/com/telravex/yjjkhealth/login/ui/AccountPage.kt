package com.telravex.yjjkhealth.login.ui

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.ActivityStackManager
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.clearSpData
import com.telravex.yjjkhealth.base.countDownTimer
import com.telravex.yjjkhealth.base.isPhone
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.base.turnTo
import com.telravex.yjjkhealth.databinding.IncludeToolbarBinding
import com.telravex.yjjkhealth.login.vm.UserViewModel

// Toolbar, title and back; with a view model also its loading view and status toasts.
fun BaseActivity<*>.initPage(tc: IncludeToolbarBinding, title: String, vm: UserViewModel? = null) {
    ImmersionBar.with(this).titleBar(tc.toolbar).statusBarDarkFont(true).init()
    tc.title.text = title
    tc.toolbar.setNavigationOnClickListener { finish() }
    vm?.loading?.observe(this) {
        if (it) {
            loadingView.show()
        } else if (loadingView.isShow()) {
            loadingView.dismiss()
        }
    }
    vm?.status?.observe(this) { showToast(it) }
}

// 60 s countdown on a get-code button, as on the login screen.
fun Context.codeTimer(view: TextView) = countDownTimer(60500, 1000, {
    view.isEnabled = false
    view.text = getString(R.string.already_send, it / 1000)
}, {
    view.text = getString(R.string.get_verify_code)
    view.isEnabled = true
})

// Get code: a correct phone gets a code and starts the countdown, any other a toast.
fun BaseActivity<*>.sendCode(vm: UserViewModel, phone: String, timer: CountDownTimer) {
    if (!isPhone(phone)) {
        showToast(getString(R.string.please_input_correct_phone))
    } else {
        vm.getVerifyCode(phone) { timer.start() }
    }
}

fun AppCompatActivity.backToLogin() {
    clearSpData()
    turnTo(LoginWithVerifyActivity::class.java)
    ActivityStackManager.getInstance().finishAllActivities(LoginWithVerifyActivity::class.java)
}

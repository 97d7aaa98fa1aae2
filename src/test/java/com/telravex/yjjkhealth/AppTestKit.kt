package com.telravex.yjjkhealth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.telravex.yjjkhealth.base.saveValueToSp
import com.telravex.yjjkhealth.login.bean.UserBean
import com.telravex.yjjkhealth.login.remote.UserRepository
import java.lang.ref.WeakReference
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// Test support: the replacement server on the app's base_url, and an account logged in through UserRepository.
object AppTestKit {
    val app get() = RuntimeEnvironment.getApplication()

    // Also drops androidx's static AndroidViewModelFactory, which would keep the first test's Application.
    fun startServer() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        StubServer.start(18089)
    }

    // Runs the main looper until cond holds (network replies arrive on other threads).
    fun waitFor(cond: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    fun login(phone: String): UserBean = runBlocking {
        val repo = UserRepository(WeakReference(app))
        repo.getVerifyCode(phone)
        app.saveValueToSp(key = "phone", value = phone)
        repo.loginWithVerifyCode(phone, StubServer.lastCode(phone)).data!!
    }

    fun started(activity: Activity): Intent? = shadowOf(activity).peekNextStartedActivity()
}

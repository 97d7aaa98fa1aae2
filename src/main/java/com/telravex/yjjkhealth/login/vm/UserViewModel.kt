/*
 * Wraps UserRepository calls for login, password, cancellation, member and warning-threshold
 * requests behind one call helper. Each call turns loading on and off and reports failures to
 * status, which initPage shows as a loading view and toasts. The get...Warn methods copy fetched
 * thresholds into the matching warn task's LiveData as well as this view model's own, so holders
 * of those task objects see them too.
 */
package com.telravex.yjjkhealth.login.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telravex.yjjkhealth.base.Result
import com.telravex.yjjkhealth.base.request
import com.telravex.yjjkhealth.device.BleWarnTask
import com.telravex.yjjkhealth.device.BpWarnTask
import com.telravex.yjjkhealth.device.EcgWarnTask
import com.telravex.yjjkhealth.device.O2WarnTask
import com.telravex.yjjkhealth.login.bean.UserBean
import com.telravex.yjjkhealth.login.remote.UserRepository
import com.telravex.yjjkhealth.mine.bean.MemberBean
import com.telravex.yjjkhealth.mine.bean.UserBloodO2Warn
import com.telravex.yjjkhealth.mine.bean.UserBpWarn
import com.telravex.yjjkhealth.mine.bean.UserHeartWarn
import com.telravex.yjjkhealth.mine.bean.UserTempWarn
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class UserViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The application reaches the repository only through a WeakReference.
     */
    private val repository = UserRepository(WeakReference(app))
    val status = MutableLiveData<String>()
    /**
     * Starts false, so an observer such as initPage shows no loading view before the first call.
     */
    val loading = MutableLiveData(false)
    val loginBean = MutableLiveData<UserBean>()
    val subCountList = MutableLiveData<List<MemberBean>>()
    val tempWarn = MutableLiveData<UserTempWarn>()
    val heartWarn = MutableLiveData<UserHeartWarn>()
    val bpWarn = MutableLiveData<UserBpWarn>()
    val bloodO2Warn = MutableLiveData<UserBloodO2Warn>()

    // loading true/false around the call; failure sets status "code:message", success runs onSuccess then cb
    private fun <T> call(cb: () -> Unit, quest: suspend () -> Result<T>, onSuccess: (T) -> Unit = {}) {
        viewModelScope.launch {
            loading.value = true
            val result = request { quest() }
            if (!result.success) {
                status.value = "${result.code}:${result.message}"
            } else {
                // A success with null data skips onSuccess but still runs cb, so cb cannot assume
                // the LiveData was updated.
                result.data?.let(onSuccess)
                cb()
            }
            // Set after either branch, so a failed call clears loading just as a successful one
            // does.
            loading.value = false
        }
    }

    fun getVerifyCode(phone: String, cb: () -> Unit) = call(cb, { repository.getVerifyCode(phone) })

    /**
     * loginBean is stored before cb runs, so cb can already read it.
     */
    fun loginWithVerifyCode(phone: String, code: String, cb: () -> Unit) =
        call(cb, { repository.loginWithVerifyCode(phone, code) }) { loginBean.value = it }

    fun loginWithPassword(phone: String, pwd: String, cb: () -> Unit) =
        call(cb, { repository.loginWithPassword(phone, pwd) }) { loginBean.value = it }

    fun updatePassword(phone: String, password: String, code: String, cb: () -> Unit) =
        call(cb, { repository.updatePassword(phone, password, code) })

    fun logoutUser(cb: () -> Unit) = call(cb, { repository.logoutUser() })

    fun cancellationUser(phone: String, code: String, cb: () -> Unit) =
        call(cb, { repository.cancellationUser(phone, code) })

    fun getSubAccount(cb: () -> Unit) = call(cb, { repository.getSubAccount() }) { subCountList.value = it }

    fun addSubAccount(name: String, sex: Int, birthday: String, relationship: Int, cb: () -> Unit) =
        call(cb, { repository.addSubAccount(name, sex, birthday, relationship) })

    fun getUserTempWarn(cb: () -> Unit) = call(cb, { repository.getUserTempWarn() }) {
        tempWarn.value = it
        // Temperature and interval go to BleWarnTask, the same task StopWarnAction matches for the
        // temperature dialog.
        BleWarnTask.tempWarn.value = it.temp
        BleWarnTask.time.value = it.intervalTime
    }

    fun getUserHeartWarn(cb: () -> Unit) = call(cb, { repository.getUserHeartWarn() }) {
        heartWarn.value = it
        EcgWarnTask.highHrWarn.value = it.highHeart
        EcgWarnTask.lowHrWarn.value = it.lowHeart
        // Heart rate and RR bounds, plus the interval, go to EcgWarnTask.
        EcgWarnTask.highRRwran.value = it.highRR
        EcgWarnTask.lowRRwran.value = it.lowRR
        EcgWarnTask.time.value = it.intervalTime
    }

    fun getUserBloodO2Warn(cb: () -> Unit) = call(cb, { repository.getUserBloodO2Warn() }) {
        bloodO2Warn.value = it
        O2WarnTask.o2Warn.value = it.bloodOxygen
        O2WarnTask.time.value = it.intervalTime
    }

    /**
     * Blood pressure copies no interval, unlike the other warnings, only its four bounds.
     */
    fun getUserBloodPressWarn(cb: () -> Unit) = call(cb, { repository.getUserBloodPressWarn() }) {
        bpWarn.value = it
        BpWarnTask.highSys.value = it.sysHigh
        BpWarnTask.lowSys.value = it.sysLow
        BpWarnTask.highDia.value = it.diaHigh
        BpWarnTask.lowDia.value = it.diaLow
    }

    /**
     * The update methods run cb on success but refresh neither tempWarn nor the task values, which
     * only a get...Warn call does.
     */
    fun updateUserTempWarn(interval: Int, temp: Float, cb: () -> Unit) =
        call(cb, { repository.updateUserTemp(interval, temp) })

    fun updateUserHeartWarn(interval: Int, highHr: Int, lowHr: Int, highRR: Int, lowRR: Int, cb: () -> Unit) =
        call(cb, { repository.updateUserHeartWarn(interval, highHr, lowHr, highRR, lowRR) })

    fun updateUserBloodO2Warn(interval: Int, o2: Int, cb: () -> Unit) =
        call(cb, { repository.updateUserBloodO2Warn(interval, o2) })

    fun uploadUserBloodPressWarn(highSys: Int, lowSys: Int, highDbp: Int, lowDbp: Int, cb: () -> Unit) =
        call(cb, { repository.uploadUserBloodPressWarn(highSys, lowSys, highDbp, lowDbp) })
}

/*
 * Wraps a Retrofit-based API service for account and health-alert calls, and returns each call's
 * Result to the caller unchanged. One weakly held Context supplies both the lazily built helper
 * and the preference store. The two login calls save the token and a first-login flag when the
 * code is "200". The alert-threshold queries cache their fields under fixed keys when success is
 * true.
 */
package com.telravex.yjjkhealth.login.remote

import android.content.Context
import com.telravex.yjjkhealth.base.Result
import com.telravex.yjjkhealth.base.saveValueToSp
import com.telravex.yjjkhealth.login.bean.UserBean
import com.telravex.yjjkhealth.mine.bean.MemberBean
import com.telravex.yjjkhealth.mine.bean.UserBloodO2Warn
import com.telravex.yjjkhealth.mine.bean.UserBpWarn
import com.telravex.yjjkhealth.mine.bean.UserHeartWarn
import com.telravex.yjjkhealth.mine.bean.UserTempWarn
import com.telravex.yjjkhealth.net.RetrofitHelper
import java.lang.ref.WeakReference

class UserRepository(private val weak: WeakReference<Context>) {

    /**
     * Lazy runs this block once and keeps what it returns, even null. If the Context is already
     * gone on first access, every later helper!! throws NullPointerException.
     */
    private val helper by lazy {
        weak.get()?.let { RetrofitHelper.getInstance(it) }
    }

    //获取验证码
    suspend fun getVerifyCode(phone: String): Result<String> {
        // Like most methods here, this one forwards straight to the API service and does not catch
        // errors, so network failures reach the caller.
        return helper!!.getApiService().getVerifyCode(phone)
    }

    //验证码登录
    suspend fun loginWithVerifyCode(phone: String, code: String): Result<UserBean> {
        val result = helper!!.getApiService().loginWithVerifyCode(phone, code)
        // Login success is judged by the string code "200". The alert queries below check the
        // success flag instead.
        if (result.code == "200") {
            // If the Context has been collected, nothing is stored, but the result is still
            // returned. A null data body passes a null token to saveValueToSp.
            weak.get()?.saveValueToSp(key = "token", value = result.data?.token)
            // Any successful login clears the first-login flag. This uses the three-argument form
            // of saveValueToSp.
            weak.get()?.saveValueToSp("first", "first_login", false)
        }
        return result
    }

    //密码登录
    suspend fun loginWithPassword(phone: String, password: String): Result<UserBean> {
        // Applies the same post-login persistence as the verify-code login, so both paths leave
        // the same preference state.
        val result = helper!!.getApiService().loginWithPassword(phone, password)
        if (result.code == "200") {
            weak.get()?.saveValueToSp(key = "token", value = result.data?.token)
            weak.get()?.saveValueToSp("first", "first_login", false)
        }
        return result
    }

    //登出账号
    suspend fun logoutUser(): Result<Any> {
        return helper!!.getApiService().logoutUser()
    }

    //注销账号
    suspend fun cancellationUser(phone: String, code: String): Result<Any> {
        return helper!!.getApiService().cancellationUser(phone, code)
    }

    //修改/重置当前用户密码
    suspend fun updatePassword(
        phone: String,
        password: String,
        code: String
    ): Result<Any> {
        return helper!!.getApiService().updatePassword(phone, password, code)
    }

    //获取当前用户所有下级用户信息
    suspend fun getSubAccount(): Result<List<MemberBean>> {
        return helper!!.getApiService().getSubAccount()
    }

    //添加当前用户下级用户
    suspend fun addSubAccount(
        name: String,
        sex: Int,
        birthday: String,
        relationship: Int
    ): Result<Any> {
        return helper!!.getApiService().addSubAccount(name, sex, birthday, relationship)
    }

    //修改血氧预警信息
    suspend fun updateUserBloodO2Warn(intervalTime: Int, bloodOxygen: Int): Result<Any> {
        return helper!!.getApiService().updateUserBloodO2Warn(intervalTime, bloodOxygen)
    }

    //修改心率预警信息
    suspend fun updateUserHeartWarn(
        intervalTime: Int,
        highHeart: Int,
        lowHeart: Int,
        highRR: Int,
        lowRR: Int
    ): Result<Any> {
        return helper!!.getApiService().updateUserHeartWarn(
            intervalTime,
            highHeart,
            lowHeart,
            highRR,
            lowRR
        )
    }

    //修改体温预警信息
    suspend fun updateUserTemp(intervalTime: Int, temp: Float): Result<Any> {
        return helper!!.getApiService().updateUserTemp(intervalTime, temp)
    }

    //查询血氧预警信息
    suspend fun getUserBloodO2Warn(): Result<UserBloodO2Warn> {
        val result = helper!!.getApiService().getUserBloodO2Warn()
        // Writes nothing on failure, so previously cached values stay in place.
        if (result.success) {
            weak.get()
                ?.saveValueToSp(key = "high_blood_o2", value = result.data?.bloodOxygen)
            weak.get()
                ?.saveValueToSp(key = "blood_o2_interval_time", value = result.data?.intervalTime)
        }
        return result
    }

    //查询心率预警信息
    suspend fun getUserHeartWarn(): Result<UserHeartWarn> {
        val result = helper!!.getApiService().getUserHeartWarn()
        if (result.success) {
            // The five heart fields go under separate keys. Each write repeats weak.get(), so a
            // Context lost midway leaves only some keys updated.
            weak.get()?.saveValueToSp(key = "high_ecg_hr", value = result.data?.highHeart)
            weak.get()?.saveValueToSp(key = "low_ecg_hr", value = result.data?.lowHeart)
            weak.get()?.saveValueToSp(key = "high_ecg_rr", value = result.data?.highRR)
            weak.get()?.saveValueToSp(key = "low_ecg_rr", value = result.data?.lowRR)
            weak.get()?.saveValueToSp(key = "ecg_interval_time", value = result.data?.intervalTime)
        }
        return result
    }

    //查询体温预警信息
    suspend fun getUserTempWarn(): Result<UserTempWarn> {
        val result = helper!!.getApiService().getUserTempWarn()
        if (result.success) {
            // The temperature threshold and its interval share the "high_temp" key prefix.
            weak.get()?.saveValueToSp(key = "high_temp", value = result.data?.temp)
            weak.get()?.saveValueToSp(key = "high_temp_interval_time", value = result.data?.intervalTime)
        }
        return result
    }

    //查询血压预警信息
    suspend fun getUserBloodPressWarn(): Result<UserBpWarn> {
        val result = helper!!.getApiService().getUserBloodPressWarn()
        if (result.success) {
            // The sys fields are stored under the sys keys and the dia fields under the dbp keys.
            weak.get()?.saveValueToSp(key = "high_sys", value = result.data?.sysHigh)
            weak.get()?.saveValueToSp(key = "low_sys", value = result.data?.sysLow)
            weak.get()?.saveValueToSp(key = "high_dbp", value = result.data?.diaHigh)
            weak.get()?.saveValueToSp(key = "low_dbp", value = result.data?.diaLow)
        }
        return result
    }

    //修改血压预警信息
    suspend fun uploadUserBloodPressWarn(
        sysHigh: Int,
        sysLow: Int,
        diaHigh: Int,
        diaLow: Int
    ): Result<Any> {
        // The API receives diaHigh and diaLow before sysHigh and sysLow, the reverse of this
        // method's parameter order. Keep this mapping if either signature changes.
        return helper!!.getApiService().uploadUserBloodPressWarn(
            diaHigh, diaLow, sysHigh, sysLow
        )
    }
}

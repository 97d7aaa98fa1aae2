/*
 * Turns any throwable from a network call into an ApiException with one of the numeric codes below
 * and a message for the user, and can return that exception as a failed Result. A login-invalid
 * ApiException (304) also clears stored data, cancels the warning tasks, drops device connections
 * and sends the user to the verification login screen.
 */
package com.telravex.yjjkhealth.net

import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonParseException
import com.telravex.yjjkhealth.base.ActivityStackManager
import com.telravex.yjjkhealth.base.Result
import com.telravex.yjjkhealth.base.clearSpData
import com.telravex.yjjkhealth.base.turnTo
import com.telravex.yjjkhealth.device.BleWarnTask
import com.telravex.yjjkhealth.device.BpWarnTask
import com.telravex.yjjkhealth.device.EcgWarnTask
import com.telravex.yjjkhealth.device.O2WarnTask
import com.telravex.yjjkhealth.login.ui.LoginWithVerifyActivity
import com.telravex.yjjkhealth.util.BleManager
import com.telravex.yjjkhealth.util.DeviceManager
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException

/**
 * 网络请求异常定义类
 */
class ApiException(val code: Int, override val message: String?, override val cause: Throwable? = null) : RuntimeException(message, cause) {

    companion object {
        /**
         * 网络异常
         */
        const val CODE_NET_ERROR = 4000

        /**
         * 超时异常
         */
        const val CODE_TIMEOUT = 4080

        /**
         * json解析异常
         */
        const val CODE_JSON_PARSE_ERROR = 4010

        /**
         * 401
         */
        const val CODE_UNAUTHORIZED = 401

        /**
         * 403
         */
        const val CODE_FORBIDDEN = 403

        /**
         * 404
         */
        const val CODE_NOT_FOUND = 404

        /**
         * 系统内部异常
         */
        const val CODE_SERVER_ERROR = 5000

        /**
         * 登录信息失效
         */
        const val CODE_LOGIN_INVALID = 304

        /**
         * 创建ApiException
         */
        fun build(e: Throwable): ApiException {
            val ex: ApiException
            // Branch order matters: UnknownHostException and both timeout types are IOException
            // subclasses, so they must stay above the IOException branch or they would all report
            // the generic server message under 4000.
            when (e) {
                is HttpException -> {
                    ex = ApiException(CODE_NET_ERROR, "网络异常")
                }
                is UnknownHostException -> {
                    ex = ApiException(CODE_NET_ERROR, "服务地址访问错误")
                }
                is ConnectTimeoutException, is SocketTimeoutException -> {
                    ex = ApiException(CODE_TIMEOUT, "请求超时，请稍后再试")
                }
                is IOException -> {
                    ex = ApiException(CODE_NET_ERROR, "服务器异常")
                }
                is JsonParseException, is JSONException -> {
                    ex = ApiException(CODE_JSON_PARSE_ERROR, "数据解析错误，请稍后再试")
                }
                is ApiException -> {
                    // Only code 304 is kept. Any other ApiException, such as code 500 with message
                    // "x", becomes code 5000 with message 系统错误(x).
                    ex = if (e.code == CODE_LOGIN_INVALID) {
                        val topActivity = ActivityStackManager.getInstance().topActivity
                        if (topActivity != null) {
                            val activity = topActivity as AppCompatActivity
                            activity.clearSpData()
                            activity.turnTo(LoginWithVerifyActivity::class.java)
                        }
                        // Device cleanup and closing every activity except the login one run even
                        // when there is no top activity to navigate from.
                        dealEquipment()
                        ActivityStackManager.getInstance().finishAllActivities(LoginWithVerifyActivity::class.java)
                        ApiException(CODE_LOGIN_INVALID, e.message.toString())
                    } else {
                        ApiException(CODE_SERVER_ERROR, "系统错误(${e.message})")
                    }
                }
                else -> {
                    // Anything unmatched, such as an IllegalStateException, maps to 5000 with its
                    // own message in brackets. A null message prints as null.
                    ex = ApiException(CODE_SERVER_ERROR, "系统错误(${e.message})")
                }
            }
            return ex
        }

        /**
         * 使设备退出连接
         */
        private fun dealEquipment() {
            BleWarnTask.cancelTask()
            EcgWarnTask.cancelTask()
            O2WarnTask.cancelTask()
            BpWarnTask.cancelTask()
            BleManager.clear()
            DeviceManager.disConnectDevice()
        }
    }

    /**
     * 将异常信息注入到Result中
     */
    fun <T> toResponseResult(): Result<T> {
        // Builds the failed-Result form of this exception: data is null, a null message becomes
        // "", and the Int code is sent as text, so 4080 becomes "4080".
        return Result(
            data = null,
            message = message ?: "",
            code = code.toString(),
            success = false
        )
    }

}

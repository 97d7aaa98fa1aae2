/*
 * Activity that receives WeChat SDK payment results. onCreate and onNewIntent both hand the
 * launching intent to the SDK, which reports back through onResp. Only pay-type responses are
 * acted on: success and cancel go to ActivityStackManager with MainActivity, while failure shows
 * the code and message, finishes this screen and logs them.
 */
package com.telravex.yjjkhealth.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.telravex.yjjkhealth.MainActivity
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.ActivityStackManager
import com.telravex.yjjkhealth.base.log
import com.telravex.yjjkhealth.base.showToast

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, null)
        api.registerApp("WX_APP_ID_PLACEHOLDER")

        try {
            // A failure while parsing the intent is only printed, so the activity stays open with
            // no result handled.
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest payment result.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    // 微信发送的请求将回调到onReq方法
    override fun onReq(baseReq: BaseReq) {}

    // 发送到微信请求的响应结果
    override fun onResp(baseResp: BaseResp) {
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (baseResp.errCode) {
                -2, 0 -> {
                    if (baseResp.errCode == 0) {
                        showToast(this, getString(R.string.pay_success))
                    }
                    ActivityStackManager.getInstance().finishAllActivities(MainActivity::class.java)
                }

                -1 -> {
                    showToast(this, baseResp.errCode.toString() + "  +" + baseResp.errStr)
                    finish()
                    log(msg = "${baseResp.errCode}  +${baseResp.errStr}")
                }
            }
        }
    }


}

/*
 * Broadcast receiver that, on any intent it gets, builds a WeChat SDK API object and registers the
 * app id with it.
 */
package com.telravex.yjjkhealth.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class AppRegister : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val api = WXAPIFactory.createWXAPI(context, null, false)
        api.registerApp("WX_APP_ID_PLACEHOLDER")
    }
}

/*
 * Fetches goods detail and the goods list from the API service obtained through RetrofitHelper,
 * using a context held only weakly. Each call suspends until the service returns its Result.
 */
package com.telravex.yjjkhealth.mall.remote

import android.content.Context
import com.telravex.yjjkhealth.base.Result
import com.telravex.yjjkhealth.mall.bean.GoodsDetailBean
import com.telravex.yjjkhealth.mall.bean.GoodsListBean
import com.telravex.yjjkhealth.net.RetrofitHelper
import java.lang.ref.WeakReference

class MallRepository(private val weak: WeakReference<Context>) {
    /**
     * Resolved once on first use; if the context is gone then, helper stays null.
     */
    private val helper by lazy {
        weak.get()?.let { RetrofitHelper.getInstance(it) }
    }

    suspend fun getGoodsDetail(id: Int): Result<GoodsDetailBean> {
        return helper!!.apiService.getGoodsDetail(id)
    }

    suspend fun getGoodsList(): Result<GoodsListBean> {
        return helper!!.apiService.getGoodsList()
    }

}

/*
 * Loads goods detail and the goods list in viewModelScope through MallRepository and publishes the
 * results as LiveData. Both loads share loading and status, so loading turns false as soon as
 * whichever load finishes first clears it.
 */
package com.telravex.yjjkhealth.mall.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telravex.yjjkhealth.base.request
import com.telravex.yjjkhealth.mall.bean.GoodsDetailBean
import com.telravex.yjjkhealth.mall.bean.GoodsListBean
import com.telravex.yjjkhealth.mall.remote.MallRepository
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class MallViewModel(app: Application) : AndroidViewModel(app) {
    private val repository = MallRepository(WeakReference(app))
    /**
     * Set only on failure, as code and message joined by a colon; for example, code 404 with
     * message Not found gives 404:Not found.
     */
    val status = MutableLiveData<String>()
    val loading = MutableLiveData(false)

    private val _goodsDetail = MutableLiveData<GoodsDetailBean>()
    val goodsDetail = _goodsDetail

    private val _goodsListBean = MutableLiveData<GoodsListBean>()
    val goodsListBean = _goodsListBean

    fun getGoodsDetail(id: Int, callback: () -> Unit) {
        viewModelScope.launch {
            loading.value = true
            val result = request {
                repository.getGoodsDetail(id)
            }

            if (!result.success) {
                status.value = "${result.code}:${result.message}"
            } else {
                result.data?.let {
                    _goodsDetail.value = it
                }
                // Runs on every success, even when data is null and goodsDetail was left
                // unchanged.
                callback()
            }
            // Reached on both branches, so loading clears after an error as well as after success.
            loading.value = false
        }
    }


    fun getGoodsList() {
        viewModelScope.launch {
            loading.value = true
            val result = request {
                repository.getGoodsList()
            }

            if (!result.success) {
                status.value = "${result.code}:${result.message}"
            } else {
                result.data?.let {
                    _goodsListBean.value = it
                }
            }
            loading.value = false
        }
    }

}

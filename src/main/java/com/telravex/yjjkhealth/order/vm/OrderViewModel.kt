/*
 * Runs the order, address and payment requests through OrderRepository inside viewModelScope and
 * publishes the results through LiveData fields. Each public method follows the same path: it sets
 * loading to true and wraps the repository call in request. On success it stores any returned data
 * and invokes the caller's callback. On failure it writes "code:message" to status and skips the
 * callback, and then it resets loading. Order list pages build up in one private list that is
 * republished whole, and createOrder sends its result to either payInfo or wxPayInfo.
 */
package com.telravex.yjjkhealth.order.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseItemBean
import com.telravex.yjjkhealth.base.EmptyItemBean
import com.telravex.yjjkhealth.base.request
import com.telravex.yjjkhealth.mall.bean.AddressBean
import com.telravex.yjjkhealth.order.bean.OrderDetailBean
import com.telravex.yjjkhealth.order.bean.OrderListBean
import com.telravex.yjjkhealth.order.bean.WxPayBean
import com.telravex.yjjkhealth.order.remote.OrderRepository
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class OrderViewModel(app: Application) : AndroidViewModel(app) {
    private val repository = OrderRepository(WeakReference(app))
    /**
     * Holds the "code:message" text of the latest failed request, for example "500:error". A
     * successful call never clears it.
     */
    val status = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>(false)

    private val _orderDetail = MutableLiveData<OrderDetailBean>()
    val orderDetail: MutableLiveData<OrderDetailBean> = _orderDetail

    val orderListBean = MutableLiveData<MutableList<BaseItemBean>>()
    /**
     * Backing list for orderListBean. The same instance is posted each time, so observers receive
     * one list object that is mutated in place as pages arrive.
     */
    private val orderList = mutableListOf<BaseItemBean>()
    val addressList = MutableLiveData<MutableList<AddressBean>>()

    private val _payInfo = MutableLiveData<String>()
    val payInfo: MutableLiveData<String> = _payInfo

    private val _wxPayInfo = MutableLiveData<WxPayBean>()
    val wxPayInfo: MutableLiveData<WxPayBean> = _wxPayInfo

    fun getOrderDetail(orderId: Int, method: Int?, callback: () -> Unit) {
        viewModelScope.launch {
            loading.value = true
            val response = request {
                repository.getOrderDetail(orderId, method)
            }
            if (response.success) {
                response.data?.let {
                    _orderDetail.value = it
                }
                // Runs after orderDetail is updated. It also runs when the call succeeds but data
                // is null, in which case orderDetail keeps its previous value.
                callback()
            } else {
                status.value = "${response.code}:${response.message}"
            }
            // Reached after both branches, so the loading flag clears whether the request
            // succeeded or failed.
            loading.value = false
        }
    }

    fun getOrderList(
        orderStatus: Int,
        size: Int,
        page: Int,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            loading.value = true
            val response = request {
                repository.getOrderList(orderStatus, size, page)
            }
            if (response.success) {
                response.data?.let {
                    // Page 1 rebuilds the list from scratch. If page 1 returns zero orders, the
                    // list becomes a single EmptyItemBean that uses the item_order_empty layout.
                    // Later pages append their orders without clearing.
                    if (page == 1) {
                        orderList.clear()
                        if (it.orderList.isEmpty()) {
                            orderList.add(EmptyItemBean(R.layout.item_order_empty))
                        } else {
                            orderList.addAll(it.orderList)
                        }
                    } else {
                        orderList.addAll(it.orderList)
                    }
                    // postValue queues the update to the main thread, so observers see the new
                    // list only after callback() below has already run.
                    orderListBean.postValue(orderList)

                }
                callback()
            } else {
                status.value = "${response.code}:${response.message}"
            }
            loading.value = false
        }
    }

    fun getAddressList(callback: () -> Unit) {
        viewModelScope.launch {
            loading.value = true
            val response = request {
                repository.getAddressList()
            }
            if (response.success) {
                response.data?.let {
                    // Copies the returned list into a new mutable list, so addressList never
                    // shares the response's collection.
                    addressList.value = it.toMutableList()
                }
                callback()
            } else {
                status.value = "${response.code}:${response.message}"
            }
            loading.value = false
        }
    }

    /**
     * orderStatus may be null and is passed to the repository unchanged.
     */
    fun changeOrderStatus(
        id: Int,
        orderStatus: Int?,
        paymentMethod: Int,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            loading.value = true
            val response = request {
                repository.changeOrderStatus(id, orderStatus, paymentMethod)
            }
            if (response.success) {
                // Nothing from the response is stored, so the callback is the caller's only signal
                // of success.
                callback()
            } else {
                status.value = "${response.code}:${response.message}"
            }
            loading.value = false
        }
    }

    /**
     * id may be null and is forwarded as is, along with the contact and address fields.
     */
    fun changeOrAddNewAddress(
        id: Int?,
        name: String,
        phoneNumber: String,
        region: String,
        address: String,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            loading.value = true
            val response = request {
                repository.changeOrAddNewAddress(
                    id,
                    name,
                    phoneNumber,
                    region,
                    address
                )
            }
            if (response.success) {
                callback()
            } else {
                status.value = "${response.code}:${response.message}"
            }
            loading.value = false
        }
    }

    fun createOrder(
        orderStatus: Int,
        goodsId: Int,
        goodsNum: Int,
        subject: String,
        body: String,
        amount: String,
        name: String,
        phoneNumber: String,
        address: String,
        method: Int,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            loading.value = true
            val response = request {
                repository.createOrder(
                    orderStatus,
                    goodsId,
                    goodsNum,
                    subject,
                    body,
                    amount,
                    name,
                    phoneNumber,
                    address,
                    method
                )
            }
            if (response.success) {
                // A String payload goes to payInfo. Any other payload is serialized to JSON and
                // parsed back as WxPayBean, which turns whatever object the response holds into
                // that type. A null payload becomes the JSON "null", which Gson parses back to
                // null, so wxPayInfo is set to null.
                if (response.data is String) {
                    payInfo.value = response.data as String
                } else {
                    val json = Gson().toJson(response.data)
                    val bean = Gson().fromJson<WxPayBean>(json, WxPayBean::class.java)
                    _wxPayInfo.value = bean
                }
                callback()
            } else {
                status.value = "${response.code}:${response.message}"
            }
            loading.value = false
        }
    }
}

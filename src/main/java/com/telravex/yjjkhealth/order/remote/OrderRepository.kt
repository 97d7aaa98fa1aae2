/*
 * Passes order, address and Alipay open-id requests to the app's RetrofitHelper API service. Each
 * suspend method hands its arguments, in the same order, to the apiService method with the same
 * name and returns that call's Result as is. The Application is held only through a WeakReference,
 * so the service is resolved on first use.
 */
package com.telravex.yjjkhealth.order.remote

import android.app.Application
import com.telravex.yjjkhealth.base.Result
import com.telravex.yjjkhealth.mall.bean.AddressBean
import com.telravex.yjjkhealth.net.RetrofitHelper
import com.telravex.yjjkhealth.order.bean.AlipayOpenBean
import com.telravex.yjjkhealth.order.bean.OrderDetailBean
import com.telravex.yjjkhealth.order.bean.OrderListBean
import java.lang.ref.WeakReference

class OrderRepository(private val weak:WeakReference<Application>) {
  /**
   * Resolved lazily on the first call. If the Application has been collected by then, the value is
   * null and each method's !! throws NullPointerException. Lazy keeps that null, so later calls
   * throw as well.
   */
  private val helper by lazy { weak.get()?.let { RetrofitHelper.getInstance(it) } }

  suspend fun getOrderDetail(id:Int,method:Int?):Result<OrderDetailBean> =helper!!.apiService.getOrderDetail(id,method)

  suspend fun getOrderList(orderStatus:Int,size:Int,page:Int):Result<OrderListBean> =helper!!.apiService.getOrderList(orderStatus,size,page)

  suspend fun changeOrderStatus(id:Int,orderStatus:Int?,paymentMethod:Int):Result<Any> =helper!!.apiService.changeOrderStatus(id,orderStatus,paymentMethod)

  suspend fun getAddressList():Result<List<AddressBean>> =helper!!.apiService.getAddressList()

  suspend fun changeOrAddNewAddress(id:Int?,name:String,phoneNumber:String,region:String,address:String):Result<Any> =
    helper!!.apiService.changeOrAddNewAddress(id, name, phoneNumber, region, address)

  /**
   * The ten arguments are forwarded positionally. Swapping two of the String parameters still
   * compiles but sends the values in the wrong fields.
   */
  suspend fun createOrder(
    orderStatus:Int,
    goodsId:Int,
    goodsNum:Int,
    subject:String,
    body:String,
    amount:String,
    name:String,
    phoneNumber:String,
    address:String,
    method:Int
    ):Result<Any> =helper!!.apiService.createOrder(orderStatus,goodsId,goodsNum,subject,body,amount,name,phoneNumber,address,method)

  suspend fun getAlipayOpenId(code:String):Result<AlipayOpenBean> =helper!!.apiService.getAlipayOpenId(code)
}

/*
 * Declares the Retrofit endpoints the app calls: account and login, shop goods, addresses and
 * orders, family sub-accounts, per-device measurement history and uploads, and the user's warning
 * thresholds. Each suspend method builds one request whose path is resolved against the Retrofit
 * instance's base URL, and each returns a Result wrapper around the typed payload. Methods with
 * parameters send them as form fields named by their @Field strings, while the parameterless POSTs
 * send no body fields. A non-2xx HTTP status surfaces as retrofit2.HttpException, which
 * ApiException.build maps to code 4000.
 */
package com.telravex.yjjkhealth.net

import com.telravex.yjjkhealth.base.Result
import com.telravex.yjjkhealth.login.bean.UserBean
import com.telravex.yjjkhealth.mall.bean.AddressBean
import com.telravex.yjjkhealth.mall.bean.GoodsDetailBean
import com.telravex.yjjkhealth.mall.bean.GoodsListBean
import com.telravex.yjjkhealth.mine.bean.BloodO2HistoryBean
import com.telravex.yjjkhealth.mine.bean.BloodPressureHistory
import com.telravex.yjjkhealth.mine.bean.HeartHistoryBean
import com.telravex.yjjkhealth.mine.bean.MemberBean
import com.telravex.yjjkhealth.mine.bean.SleepBeltHistory
import com.telravex.yjjkhealth.mine.bean.TemperatureHistory
import com.telravex.yjjkhealth.mine.bean.UpdateAppBean
import com.telravex.yjjkhealth.mine.bean.UserBloodO2Warn
import com.telravex.yjjkhealth.mine.bean.UserBpWarn
import com.telravex.yjjkhealth.mine.bean.UserHeartWarn
import com.telravex.yjjkhealth.mine.bean.UserTempWarn
import com.telravex.yjjkhealth.order.bean.AlipayOpenBean
import com.telravex.yjjkhealth.order.bean.OrderDetailBean
import com.telravex.yjjkhealth.order.bean.OrderListBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiService {
    @FormUrlEncoded
    @POST("User/getPhoneCode")
    suspend fun getVerifyCode(
        @Field("phone") phoneNumber: String,
    ): Result<String>

    @FormUrlEncoded
    @POST("User/loginUserByCode")
    suspend fun loginWithVerifyCode(
        @Field("phone") phoneNumber: String,
        @Field("code") verifyCode: String,
    ): Result<UserBean>

    @FormUrlEncoded
    @POST("User/loginUserBypassword")
    suspend fun loginWithPassword(
        @Field("phone") phoneNumber: String,
        @Field("password") password: String,
    ): Result<UserBean>

    /**
     * The new password goes out under the same "password" field that loginWithPassword uses,
     * alongside the phone and verification code.
     */
    @FormUrlEncoded
    @POST("User/updatePassword")
    suspend fun updatePassword(
        @Field("phone") phoneNumber: String,
        @Field("password") newPassword: String,
        @Field("code") verifyCode: String,
    ): Result<Any>

    @POST("User/outUser")
    suspend fun logoutUser(): Result<Any>

    @FormUrlEncoded
    @POST("User/cancellationUser")
    suspend fun cancellationUser(
        @Field("phone") phoneNumber: String,
        @Field("code") verifyCode: String,
    ): Result<Any>

    @POST("Shopping/getCommodityList")
    suspend fun getGoodsList(): Result<GoodsListBean>

    @FormUrlEncoded
    @POST("Shopping/commodityDetails")
    suspend fun getGoodsDetail(
        @Field("id") goodsId: Int,
    ): Result<GoodsDetailBean>

    @POST("Shopping/getAddressList")
    suspend fun getAddressList(): Result<List<AddressBean>>

    /**
     * A null idNum leaves the id field out of the form, so only name, phone, region and address
     * are sent. A non-null value is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("Shopping/changeAddress")
    suspend fun changeOrAddNewAddress(
        @Field("id") idNum: Int?,
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("region") region: String,
        @Field("address") addressDetail: String,
    ): Result<Any>

    /**
     * The amount goes out as a String, not a number, so the caller decides its formatting. The
     * payload is typed Any, which leaves callers nothing typed to read from it.
     */
    @FormUrlEncoded
    @POST("pay/Alicreatepay")
    suspend fun createOrder(
        @Field("order_status") orderStatusId: Int,
        @Field("commodity_id") goodsId: Int,
        @Field("commodity_number") goodsNum: Int,
        @Field("subject") subject: String,
        @Field("body") orderDetail: String,
        @Field("total_amount") totalAmount: String,
        @Field("shipping_name") receiver: String,
        @Field("shipping_phone") receiverPhone: String,
        @Field("shipping_address") receiverAddress: String,
        @Field("payment_method") paymentMethodId: Int,
    ): Result<Any>

    /**
     * A null orderStatus is left out of the form.
     */
    @FormUrlEncoded
    @POST("Shopping/changeOrderStatus")
    suspend fun changeOrderStatus(
        @Field("id") orderId: Int,
        @Field("orderStatus") orderStatus: Int?,
        @Field("paymentMethod") paymentMethodId: Int
    ): Result<Any>

    /**
     * This is the only GET endpoint: it takes no parameters and sends nothing beyond the path.
     */
    @GET("Basics/checkEdition")
    suspend fun checkVersion(): Result<UpdateAppBean>

    /**
     * The code is sent under the field name "code", the same name the login and password calls use
     * for verification codes.
     */
    @FormUrlEncoded
    @POST("pay/getUserID")
    suspend fun getAlipayOpenId(
        @Field("code") alipayCode: String,
    ): Result<AlipayOpenBean>

    /**
     * Paging depends entirely on the pageSize and pageNumber fields the caller supplies. The
     * status filter is a non-null Int here, unlike in changeOrderStatus.
     */
    @FormUrlEncoded
    @POST("Shopping/getOrderList")
    suspend fun getOrderList(
        @Field("orderStatus") status: Int,
        @Field("pageSize") pageSize: Int,
        @Field("pageNumber") pageNumber: Int,
    ): Result<OrderListBean>

    /**
     * As with changeOrderStatus, a null paymentMethodId drops the paymentMethod field from the
     * form.
     */
    @FormUrlEncoded
    @POST("Shopping/getOrderDetails")
    suspend fun getOrderDetail(
        @Field("id") orderId: Int,
        @Field("paymentMethod") paymentMethodId: Int?,
    ): Result<OrderDetailBean>

    @POST("User/getSubAccount")
    suspend fun getSubAccount(): Result<List<MemberBean>>

    /**
     * Sex and relationship are sent as Int codes and birthday as free text. Their allowed values
     * are not checked here.
     */
    @FormUrlEncoded
    @POST("User/addSubAccount")
    suspend fun addSubAccount(
        @Field("name") name: String,
        @Field("sex") sex: Int,
        @Field("birthday") birthday: String,
        @Field("relationship") relationship: Int,
    ): Result<Any>

    /**
     * History endpoints come in pairs: this one takes a time value and returns records, while the
     * matching *HistoryTime call sends its month argument under the same "time" field and returns
     * plain strings.
     */
    @FormUrlEncoded
    @POST("Equipment/getSleepHistory")
    suspend fun getSleepHistory(
        @Field("subId") subId: Int,
        @Field("time") time: String,
    ): Result<List<SleepBeltHistory>>

    @FormUrlEncoded
    @POST("Equipment/getSleepHistoryTime")
    suspend fun getSleepHistoryTime(
        @Field("subId") subId: Int,
        @Field("time") month: String,
    ): Result<List<String>>

    /**
     * Unlike the other pairs, this temperature call posts to Equipment/getHistoryTime rather than
     * to a path named after temperature.
     */
    @FormUrlEncoded
    @POST("Equipment/getHistoryTime")
    suspend fun getTemperatureHistoryTime(
        @Field("subId") subId: Int,
        @Field("time") month: String,
    ): Result<List<String>>

    /**
     * Only the sub-account id is sent, and the payload is a single Long rather than a list.
     */
    @FormUrlEncoded
    @POST("Equipment/getWakeupTimeStamp")
    suspend fun getWakeUpTime(
        @Field("subId") subId: Int
    ): Result<Long>

    @FormUrlEncoded
    @POST("Equipment/getHeartHistory")
    suspend fun getHeartHistory(
        @Field("subId") subId: Int,
        @Field("time") time: String,
    ): Result<List<HeartHistoryBean>>

    @FormUrlEncoded
    @POST("Equipment/getHeartHistoryTime")
    suspend fun getHeartHistoryTime(
        @Field("subId") subId: Int,
        @Field("time") month: String,
    ): Result<List<String>>

    @FormUrlEncoded
    @POST("Equipment/getTemperatureHistory")
    suspend fun getTemperatureHistory(
        @Field("subId") subId: Int,
        @Field("time") time: String,
    ): Result<List<TemperatureHistory>>

    @FormUrlEncoded
    @POST("Equipment/getBloodPressHistory")
    suspend fun getBloodPressHistory(
        @Field("subId") subId: Int,
        @Field("time") time: String,
    ): Result<List<BloodPressureHistory>>

    @FormUrlEncoded
    @POST("Equipment/getBloodPressHistoryTime")
    suspend fun getBloodPressHistoryTime(
        @Field("subId") subId: Int,
        @Field("time") month: String,
    ): Result<List<String>>

    @FormUrlEncoded
    @POST("Equipment/getBloodOxHistory")
    suspend fun getBloodO2History(
        @Field("subId") subId: Int,
        @Field("time") time: String,
    ): Result<List<BloodO2HistoryBean>>

    @FormUrlEncoded
    @POST("Equipment/getBloodOxHistoryTime")
    suspend fun getBloodO2HistoryTime(
        @Field("subId") subId: Int,
        @Field("time") month: String,
    ): Result<List<String>>

    /**
     * Each warning type has a getter with no parameters and a form-encoded updater. The getters
     * send no user or sub-account field.
     */
    @POST("User/getUserWarn")
    suspend fun getUserTempWarn(): Result<UserTempWarn>

    /**
     * The temperature threshold is a Float sent as "temp", while every other threshold in this
     * interface is an Int.
     */
    @FormUrlEncoded
    @POST("User/updateUserWarn")
    suspend fun updateUserTemp(
        @Field("intervalTime") interval: Int,
        @Field("temp") thValue: Float,
    ): Result<Any>

    @POST("User/getUserHeartWarn")
    suspend fun getUserHeartWarn(): Result<UserHeartWarn>

    /**
     * All five fields are non-null, so every update sends the interval and both the heart and RR
     * limits together.
     */
    @FormUrlEncoded
    @POST("User/updateUserHeartWarn")
    suspend fun updateUserHeartWarn(
        @Field("intervalTime") interval: Int,
        @Field("highHeart") highHeart: Int,
        @Field("lowHeart") lowHeart: Int,
        @Field("highRR") highRR: Int,
        @Field("lowRR") lowRR: Int,
    ): Result<Any>

    @POST("User/getUserBloodPressWarn")
    suspend fun getUserBloodPressWarn(): Result<UserBpWarn>

    /**
     * Unlike the other threshold updates, this one carries no intervalTime field, only the four
     * diastolic and systolic limits.
     */
    @FormUrlEncoded
    @POST("User/updateUserBloodPressWarn")
    suspend fun uploadUserBloodPressWarn(
        @Field("diaHigh") thDiaHigh: Int,
        @Field("diaLow") thDiaLow: Int,
        @Field("sysHigh") thSysHigh: Int,
        @Field("sysLow") thSysLow: Int,
    ): Result<Any>

    @POST("User/getUserBloodWarn")
    suspend fun getUserBloodO2Warn(): Result<UserBloodO2Warn>

    @FormUrlEncoded
    @POST("User/updateUserBloodWarn")
    suspend fun updateUserBloodO2Warn(
        @Field("intervalTime") interval: Int,
        @Field("bloodOxygen") thBloodO2: Int,
    ): Result<Any>

    /**
     * Upload calls tag each reading with userSubId and the device identifier. The timestamp is a
     * Long and is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("Equipment/uploadTemperature")
    suspend fun uploadTempData(
        @Field("userSubId") subId: Int,
        @Field("deviceNumber") deviceNumber: String,
        @Field("temperatureStatus") tempStatus: String,
        @Field("timestamp") timestamp: Long,
        @Field("temperature") temperature: Float,
        @Field("battery") battery: Float,
    ): Result<Any>

    /**
     * The heart rate parameter is named ecgRate in Kotlin but sent as "heartRate".
     */
    @FormUrlEncoded
    @POST("Equipment/uploadHeart")
    suspend fun uploadEcgData(
        @Field("userSubId") subId: Int,
        @Field("deviceNumber") deviceNumber: String,
        @Field("timestamp") timestamp: Long,
        @Field("heartRate") ecgRate: Int,
        @Field("avRR") avRR: Int,
    ): Result<Any>

    /**
     * Here the device identifier goes out as "machineId" instead of "deviceNumber", and
     * bloodOxygen is a String while pulse rate and battery are Int.
     */
    @FormUrlEncoded
    @POST("Equipment/uploadBloodOx")
    suspend fun uploadBloodO2Data(
        @Field("userSubId") subId: Int,
        @Field("machineId") deviceNumber: String,
        @Field("timestamp") timestamp: Long,
        @Field("pulseRate") pulseRate: Int,
        @Field("battery") battery: Int,
        @Field("pi") pi: Float,
        @Field("bloodOxygen") bloodO2: String,
    ): Result<Any>

    @FormUrlEncoded
    @POST("Equipment/uploadBloodPress")
    suspend fun uploadBloodPressMeasureData(
        @Field("userSubId") subId: Int,
        @Field("deviceNumber") deviceNumber: String,
        @Field("timestamp") timestamp: Long,
        @Field("sys") sys: Int,
        @Field("dia") dia: Int,
        @Field("heartRate") heartRate: Int,
    ): Result<Any>

    /**
     * Besides its own timestamp, a sleep upload carries the report text and separate fall-asleep
     * and wake-up timestamps.
     */
    @FormUrlEncoded
    @POST("Equipment/uploadSleep")
    suspend fun uploadSleepData(
        @Field("userSubId") subId: Int,
        @Field("deviceNumber") deviceNumber: String,
        @Field("timestamp") timestamp: Long,
        @Field("report") sleepReport: String,
        @Field("fallsleepTimeStamp") fallSleepTime: Long,
        @Field("wakeupTimeStamp") wakeUpTime: Long,
    ): Result<Any>
}

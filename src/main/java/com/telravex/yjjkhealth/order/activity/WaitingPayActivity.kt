/*
 * Shows an unpaid order's number, creation time, amount and first picture, then pays it through
 * Alipay or WeChat. Setup in init registers the WeChat API, builds the two text spans and reads
 * the order id, then loads the order detail through OrderViewModel. The loaded order's payText and
 * paymentMethod decide the payment path when the commit button is pressed. Alipay runs in a
 * coroutine and its status code is handled on the main thread, while WeChat only hands a request
 * to the WeChat app.
 */
package com.telravex.yjjkhealth.order.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.TextAppearanceSpan
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.telravex.yjjkhealth.MainActivity
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.ActivityStackManager
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.log
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.databinding.ActivityWaittingPayBinding
import com.telravex.yjjkhealth.order.bean.WxPayBean
import com.telravex.yjjkhealth.order.vm.OrderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class WaitingPayActivity : BaseActivity<ActivityWaittingPayBinding>() {
    private val vm: OrderViewModel by viewModels()

    //微信api
    private lateinit var wxApi: IWXAPI

    /**
     * Stays -1 until init, which stores 0 when the intent has no "bundle" extra.
     */
    private var mOrderId = -1

    //支付方式 0-支付宝 1-微信
    private var paymentMethod = -1
    /**
     * Filled from the loaded order; goPay does nothing while it is still empty.
     */
    private var payText = ""

    override fun init() {
        val bar = ImmersionBar.with(this)
        bar.titleBar(binding.tc.toolbar).statusBarDarkFont(true)
        binding.tc.title.text = getString(R.string.order_detail)
        bar.init()
        binding.tc.toolbar.setNavigationOnClickListener { onBackPressed() }

        //注册微信支付
        wxApi =
            WXAPIFactory.createWXAPI(this, null).apply {
                // Registration must happen before wxPay calls sendReq on this instance.
                registerApp("WX_APP_ID_PLACEHOLDER")
            }

        binding.lifecycleOwner = this
        binding.vm = vm
        // These spans must exist before getOrderDetail runs, because its callback reads the
        // lateinit fields.
        smallSizeSpan = TextAppearanceSpan(this, R.style.text_size_10)
        largeSizeSpan = TextAppearanceSpan(this, R.style.text_size_16)

        mOrderId = intent.getBundleExtra("bundle")?.getInt("id") ?: 0
        initOnclickListener()
        getOrderDetail(mOrderId)
    }

    private fun initOnclickListener() {
        binding.apply {
            // Only the on-screen selection changes; goPay chooses the channel from the order's
            // paymentMethod.
            aliPay.isSelected = true
            aliPay.setOnClickListener {
                clearChoose()
                aliPay.isSelected = true
            }
            wxPay.setOnClickListener {
                clearChoose()
                wxPay.isSelected = true
            }
            commit.setOnClickListener {
                goPay()
            }
        }
    }

    private fun getOrderDetail(orderId: Int) {
        // The callback reads vm.orderDetail after the request finishes, so a null order fills the
        // texts with blanks.
        vm.getOrderDetail(orderId, null) {
            vm.orderDetail.value.also { order ->
                payText = order?.payText ?: ""
                paymentMethod = order?.paymentMethod ?: -1
                binding.orderNum.text = getString(R.string.order_number, order?.no ?: "")
                binding.createTime.text = getString(R.string.create_time, order?.createTime ?: "")
                val money = getString(R.string.money, order?.orderAmount)
                val ssb = SpannableStringBuilder()
                ssb.append(money)
                // The first character of the formatted amount gets the 10 size style and every
                // later character the 16 size style.
                ssb.setSpan(smallSizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.setSpan(largeSizeSpan, 1, money.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.price.text = SpannedString(ssb)
                // The picture field may hold several URLs joined by ";", and only the first is
                // loaded; a null field passes a null URL to load.
                val url = order?.commodityPicutre?.split(";")?.get(0)
                binding.goodsImg.apply {
                    load(url)
                }
            }
        }
    }

    private lateinit var smallSizeSpan: TextAppearanceSpan
    private lateinit var largeSizeSpan: TextAppearanceSpan

    /**
     * 清空选中
     */
    private fun clearChoose() {
        binding.apply {
            aliPay.isSelected = false
            wxPay.isSelected = false
        }
    }

    private fun goPay() {
        if (payText.isEmpty())
            return
        // Only 0 selects Alipay, so any other value, including the default -1, is parsed as WeChat
        // JSON.
        if (paymentMethod == 0) {
            aliPay(payText)
        } else {
            // payText must be JSON matching WxPayBean here, while the Alipay path passes it
            // unchanged as the order string.
            val bean = Gson().fromJson(payText, WxPayBean::class.java)
            wxPay(bean)
        }

    }

    private fun wxPay(bean: WxPayBean) {
        val req = PayReq()
        req.appId = bean.appid
        req.nonceStr = bean.noncestr
        req.packageValue = bean.pack
        req.partnerId = bean.partnerid
        req.prepayId = bean.prepayid
        req.sign = bean.sign
        req.timeStamp = bean.timestamp
        // 发起支付
        wxApi.sendReq(req)
    }

    /**
     * payV2 blocks, so the flow runs it on Dispatchers.IO, and collect handles the returned map
     * back in lifecycleScope.
     */
    private fun aliPay(info: String) {
        lifecycleScope.launch {
            flow {
                val alipay = PayTask(this@WaitingPayActivity)
                val result = alipay.payV2(info, true)
                emit(result)
            }.flowOn(Dispatchers.IO)
                .collect {
                    // "9000" is handled as success and also finishes this screen, "6001" as
                    // cancel, which keeps it open, and any other or missing status shows failure
                    // and logs the whole map.
                    val resultStatus = it["resultStatus"]
                    when (resultStatus) {
                        "9000" -> {
                            showToast(this@WaitingPayActivity, getString(R.string.pay_success))
                            ActivityStackManager.getInstance()
                                ?.finishAllActivities(MainActivity::class.java)
                            finish()
                        }
                        "6001" -> {
                            showToast(this@WaitingPayActivity, getString(R.string.pay_cancel))
                            ActivityStackManager.getInstance()
                                ?.finishAllActivities(MainActivity::class.java)
                        }
                        else -> {
                            showToast(this@WaitingPayActivity, getString(R.string.pay_failed))
                            log(msg = "支付宝支付失败：${Gson().toJson(it)}")
                        }
                    }
                }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_waitting_pay
    }

}

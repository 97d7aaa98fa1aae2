/*
 * Shows one order's details, loaded by the id passed in the "bundle" extra, and offers the
 * follow-up action its status allows. init sets up the toolbar, the WeChat API, the text spans and
 * the LiveData observers before it requests the order, because the view model's completion
 * callback in getOrderDetail fills every view and reads those spans. That callback also stores the
 * payment method and pay text that goPay later uses to start either an Alipay task or a WeChat
 * PayReq. Confirming receipt goes through the view model, while paying again opens
 * WaitingPayActivity.
 */
package com.telravex.yjjkhealth.order.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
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
import com.telravex.yjjkhealth.base.delayClick
import com.telravex.yjjkhealth.base.log
import com.telravex.yjjkhealth.base.setCornerRadius
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.base.turnTo
import com.telravex.yjjkhealth.databinding.ActivityOrderDetailBinding
import com.telravex.yjjkhealth.order.bean.OrderDetailBean
import com.telravex.yjjkhealth.order.bean.WxPayBean
import com.telravex.yjjkhealth.order.vm.OrderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>() {

    private val vm by viewModels<OrderViewModel>()
    /**
     * Stays -1 until an order loads; in goPay, 0 selects Alipay and any other value selects
     * WeChat.
     */
    private var paymentMethod: Int = -1
    /**
     * Payment payload from the order, passed as-is to Alipay or parsed as WxPayBean JSON for
     * WeChat; while it is empty, goPay does nothing.
     */
    private var payText: String = ""

    override fun init() {
        ImmersionBar.with(this).titleBar(binding.tc.toolbar).statusBarDarkFont(true).init()
        binding.tc.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.tc.title.text = getString(R.string.order_detail)
        binding.lifecycleOwner = this
        binding.vm = vm

        // Must run before wxPay, since reading the lateinit wxApi earlier would throw.
        wxApi = WXAPIFactory.createWXAPI(this, null)
        wxApi.registerApp(WECHAT_PAY_APP_ID)

        // Both spans are created before getOrderDetail, whose callback applies them; reading a
        // lateinit span earlier would throw.
        smallSizeSpan = TextAppearanceSpan(this, R.style.text_size_10)
        largeSizeSpan = TextAppearanceSpan(this, R.style.text_size_16)
        binding.goodsImg.setCornerRadius(4f)
        observerState()

        // A missing bundle or key yields 0, which replaces the -1 default.
        orderId = intent.getBundleExtra("bundle")?.getInt("id") ?: 0
        getOrderDetail(orderId)

    }

    /**
     * Kept in a field so the pay button's click handler uses the loaded id.
     */
    private var orderId = -1

    /**
     * The detail is read from vm.orderDetail inside the callback, so every view update happens
     * after the request finishes; a null detail leaves fallback text and hides all the optional
     * time rows.
     */
    private fun getOrderDetail(id: Int) {
        vm.getOrderDetail(id, null) {
            val data = vm.orderDetail.value
            binding.orderNum.text = getString(R.string.order_number, data?.no ?: "")
            binding.createTime.text = getString(R.string.create_time, data?.createTime ?: "")
            payText = data?.payText ?: ""

            // Each optional time row is hidden when its value is null, so only the order stages
            // that have a time are shown.
            if (data?.payTime == null) {
                binding.payTime.visibility = View.GONE
            } else {
                binding.payTime.visibility = View.VISIBLE
                binding.payTime.text = getString(R.string.pay_time, data.payTime)
            }

            if (data?.deliverTime == null) {
                binding.sendTime.visibility = View.GONE
            } else {
                binding.sendTime.visibility = View.VISIBLE
                binding.sendTime.text = getString(R.string.send_order_time, data.deliverTime)
            }

            if (data?.finishTime == null) {
                binding.completeTime.visibility = View.GONE
            } else {
                binding.completeTime.visibility = View.VISIBLE
                binding.completeTime.text =
                    getString(R.string.complete_order_time, data.finishTime)
            }

            binding.count.text = getString(R.string.num, data?.commodityNumber ?: 0)
            val money = getString(R.string.money, data?.orderAmount)
            // Currency symbol in small text, amount in large text
            val builder = SpannableStringBuilder()
            builder.append(money)
            // Assumes the formatted amount starts with a one-character symbol; for a 6-character
            // string, index 0 gets the small span and indices 1 to 6 get the large span.
            builder.setSpan(smallSizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(largeSizeSpan, 1, money.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.price.text = SpannedString(builder)
            // Saved for goPay; a null detail keeps -1, which goPay treats as WeChat.
            paymentMethod = data?.paymentMethod ?: -1
            // Only 0 is labelled Alipay; any other value, including a missing one, is labelled
            // WeChat.
            binding.payType.text =
                if (data?.paymentMethod == 0) getString(R.string.alipay) else getString(R.string.wxPay)
            // The picture field holds ";"-separated URLs and only the first is loaded, with the
            // placeholder shown while loading or on failure.
            binding.goodsImg.load(data?.commodityPicutre?.split(";")?.get(0)) {
                placeholder(R.drawable.icon_no_img)
                error(R.drawable.icon_no_img)
            }
            // Status 0 offers payment through WaitingPayActivity and status 2 offers receipt
            // confirmation; every other status hides the button.
            when (data?.orderStatus) {
                0 -> {
                    binding.commit.visibility = View.VISIBLE
                    binding.commit.text = getString(R.string.go_pay)
                    binding.commit.delayClick {
                        continuePay(orderId)
                    }
                }
                2 -> {
                    binding.commit.visibility = View.VISIBLE
                    binding.commit.setOnClickListener {
                        data?.let {
                            sureReceive(it)
                        }
                    }
                }
                else -> {
                    binding.commit.visibility = View.GONE
                }
            }

        }
    }

    private fun continuePay(id: Int) {
        turnTo(WaitingPayActivity::class.java) { bundleOf("id" to id) }
    }

    private fun sureReceive(detail: OrderDetailBean) {
        // Moves the order to status 3 with its stored payment method, then hides the button so
        // this screen cannot send the confirmation again.
        vm.changeOrderStatus(detail.id, 3, detail.paymentMethod) {
            binding.commit.visibility = View.GONE
        }
    }

    private fun observerState() {
        // Empty messages are skipped, so only non-empty status text raises a toast.
        vm.status.observe(this) {
            if (it.isNotEmpty()) {
                showToast(it)
            }
        }
        vm.loading.observe(this) {
            if (it) {
                loadingView.show()
            } else {
                // Dismisses the dialog only while it is showing, so repeated false values do
                // nothing.
                if (loadingView.isShow) {
                    loadingView.dismiss()
                }
            }
        }
    }

    private lateinit var largeSizeSpan: TextAppearanceSpan
    private lateinit var smallSizeSpan: TextAppearanceSpan

    companion object {
        private const val WECHAT_PAY_APP_ID = "WX_APP_ID_PLACEHOLDER"
    }


    /**
     * Chooses the channel from paymentMethod: 0 hands payText to Alipay, and anything else parses
     * it as WxPayBean JSON for WeChat.
     */
    internal fun goPay() {
        if (payText.isEmpty()) {
            return
        }
        if (paymentMethod == 0) {
            aliPay(payText)
        } else {
            val payBean = Gson().fromJson(payText, WxPayBean::class.java)

            wxPay(payBean)
        }
    }

    private lateinit var wxApi: IWXAPI
    /**
     * Copies the parsed fields one to one into a PayReq and sends it through the registered wxApi.
     */
    private fun wxPay(pay: WxPayBean) {
        val payReq = PayReq()
        payReq.appId = pay.appid
        payReq.nonceStr = pay.noncestr
        payReq.packageValue = pay.pack
        payReq.partnerId = pay.partnerid
        payReq.prepayId = pay.prepayid
        payReq.sign = pay.sign
        payReq.timeStamp = pay.timestamp
        wxApi.sendReq(payReq)
    }

    /**
     * payV2 blocks while the Alipay UI runs, so flowOn moves the emit to the IO dispatcher, while
     * collect runs in lifecycleScope on the main thread, where toasts and finish can touch the UI.
     */
    private fun aliPay(info: String) {
        lifecycleScope.launch {
            flow {
                emit(PayTask(this@OrderDetailActivity).payV2(info, true))
            }.flowOn(Dispatchers.IO)
                .collect {
                    val resultStatus = it["resultStatus"]
                    // Only this status closes the screen with finish; the next branch shows a
                    // cancel toast and calls the stack manager but keeps this screen open, and any
                    // other status is logged with the full result map.
                    if (resultStatus == "9000") {
                        showToast(getString(R.string.pay_success))
                        ActivityStackManager.getInstance()
                            ?.finishAllActivities(MainActivity::class.java)
                        finish()
                    } else if (resultStatus == "6001") {
                        showToast(getString(R.string.pay_cancel))
                        ActivityStackManager.getInstance()
                            ?.finishAllActivities(MainActivity::class.java)
                    } else {
                        showToast(getString(R.string.pay_failed))
                        log(msg = "支付宝支付失败：${Gson().toJson(it)}")
                    }
                }

        }
    }


    override fun getLayoutId() = R.layout.activity_order_detail

}

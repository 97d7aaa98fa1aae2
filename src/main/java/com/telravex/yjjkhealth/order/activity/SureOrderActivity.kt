/*
 * Lets the user confirm and pay for a single product order. Product details arrive in an intent
 * bundle, and the quantity buttons recompute the totals from that unit price. The shipping address
 * comes from a locally saved choice, the first server entry, or the address picked on the address
 * page. On submit, the entered fields go to OrderViewModel.createOrder. Its callback reads payInfo
 * or wxPayInfo and starts Alipay or WeChat payment. The screen observes the view model's loading
 * and status LiveData to show a loading dialog and toasts.
 */
package com.telravex.yjjkhealth.order.activity

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.telravex.yjjkhealth.MainActivity
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.address.AddressListActivity
import com.telravex.yjjkhealth.base.ActivityStackManager
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.getValueFromSp
import com.telravex.yjjkhealth.base.log
import com.telravex.yjjkhealth.base.result
import com.telravex.yjjkhealth.base.saveValueToSp
import com.telravex.yjjkhealth.base.setCornerRadius
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.base.turnTo
import com.telravex.yjjkhealth.databinding.ActivitySureOrderBinding
import com.telravex.yjjkhealth.mall.bean.AddressBean
import com.telravex.yjjkhealth.order.bean.WxPayBean
import com.telravex.yjjkhealth.order.vm.OrderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SureOrderActivity : BaseActivity<ActivitySureOrderBinding>() {

    /**
     * Shared with createOrder, whose callback reads payInfo or wxPayInfo from this same view
     * model, so both are read only after the order call finishes.
     */
    val vm: OrderViewModel by viewModels()

    // 商品的数量
    private var goodsCount = 1

    // 商品id
    private var goodsId = 0

    // 订单标题
    private var goodsTitle = ""

    // 订单描述
    private var des = ""

    // 商品单价
    private var price = 0f

    /**
     * Assigned at the start of init, so wxPay is only safe to call after init has run.
     */
    private lateinit var wxApi: IWXAPI


    override fun init() {
        ImmersionBar.with(this).let {
            it.titleBar(binding.tc.toolbar)
            it.statusBarDarkFont(true)
            it.init()
        }
        // 创建wxApi账号
        wxApi = WXAPIFactory.createWXAPI(this, null)
        // 注册微信APP ID 到微信
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER")
        // Lets the data-binding layout observe LiveData with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.tc.title.text = getString(R.string.sure_order)
        binding.tc.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // 编辑/选择地址
        binding.edit.setOnClickListener {
            // 跳转到选择地址页面
            turnTo(AddressListActivity::class.java)
        }
        // Shows the starting quantity of 1 before getIntentContent fills in the unit price and the
        // totals.
        binding.count.text = goodsCount.toString()
        // 接收来自商品页面的内容
        getIntentContent()
        // 数量➕
        increaseCount()
        // 数量➖
        decreaseCount()
        // 默认选择支付宝支付
        binding.aliPay.isSelected = true
        // Each payment option first clears both, so exactly one stays selected; goPay reads only
        // aliPay's state.
        binding.aliPay.setOnClickListener {
            clearChoose()
            binding.aliPay.isSelected = true
        }
        binding.wxPay.setOnClickListener {
            clearChoose()
            binding.wxPay.isSelected = true
        }
        // A true value shows the loading dialog; false dismisses it only if it is showing.
        vm.loading.observe(this) {
            if (it) {
                loadingView.setTitle(getString(R.string.loading))
                loadingView.show()
            } else {
                if (loadingView.isShow) {
                    loadingView.dismiss()
                }
            }
        }
        // Null status values are skipped, so only real messages are toasted.
        vm.status.observe(this) {
            it?.let { m ->
                showToast(m)
            }
        }

        // 监听选择的收货地址信息
        LiveEventBus.get<AddressBean>("choose_address")
            .observe(this) {
                // Saving under last_choose_address makes getAddressList prefer this address the
                // next time the screen opens.
                it?.let { b ->
                    saveValueToSp(key = "last_choose_address", value = Gson().toJson(b))
                    binding.userName.setText(b.name)
                    binding.phone.setText(b.phone)
                    val s = b.region + " " + b.address
                    binding.detailAddress.setText(s)
                }
            }

        // 请求我的收货地址
        getAddressList()

        // 提交订单
        binding.commit.setOnClickListener {
            // 确认下单
            goPay()
        }
    }

    // 获取地址列表
    private fun getAddressList() {
        // 优先查看本地是否存在上次的点单的地址信息
        val localUserAddress = getValueFromSp(key = "last_choose_address", default = "")
        // A saved address wins, and the return skips the server request entirely.
        if (localUserAddress.isNotBlank()) {
            Gson().fromJson(localUserAddress, AddressBean::class.java)?.let {
                // 账户信息
                initUserAddress(it)
            }
            return
        }
        // The callback runs after the request, reading addressList; an empty or null list leaves
        // the address fields blank.
        vm.getAddressList {
            vm.addressList.value?.let {
                if (it.isNotEmpty()) {
                    // 账户信息
                    initUserAddress(it[0])
                }
            }
        }
    }

    /**
     * Formats the address as region plus a space plus address, the same as the address event
     * observer.
     */
    private fun initUserAddress(addressBean: AddressBean) {
        binding.userName.setText(addressBean.name)
        binding.phone.setText(addressBean.phone)
        val s = addressBean.region + " " + addressBean.address
        binding.detailAddress.setText(s)
    }

    // 商品数量➖
    private fun decreaseCount() {
        binding.decrease.setOnClickListener {
            // Keeps the quantity at a minimum of 1.
            if (goodsCount == 1) {
                return@setOnClickListener
            }
            goodsCount--
            binding.count.text = goodsCount.toString()
            // Totals are recomputed from the unit price, for example 2 × 12.5 = 25.0 passed to
            // result with 2.
            binding.payPrice.text = String.format(getString(R.string.money), result(goodsCount * price, 2).toString())
            binding.price.text = String.format(getString(R.string.money), result(goodsCount * price, 2).toString())
        }
    }

    // 商品数量➕
    private fun increaseCount() {
        binding.increase.setOnClickListener {
            // No upper limit is applied; each tap adds one and refreshes both amounts.
            goodsCount++
            binding.count.text = goodsCount.toString()
            // 给合计金额赋值
            binding.payPrice.text = String.format(getString(R.string.money), result(goodsCount * price, 2).toString())
            // 给商品金额赋值
            binding.price.text = String.format(getString(R.string.money), result(goodsCount * price, 2).toString())
        }
    }

    // 获取来自商品详情页面的串过来的值
    private fun getIntentContent() {
        // Each value is read from the bundle again; a missing bundle gives an empty string or 0.
        goodsTitle = intent.getBundleExtra("bundle")?.getString("name") ?: ""
        binding.goodsName.text = goodsTitle
        des = intent.getBundleExtra("bundle")?.getString("describes") ?: ""
        binding.goodsIntro.text = des
        // 商品的id
        goodsId = intent.getBundleExtra("bundle")?.getInt("id") ?: 0
        val img = intent.getBundleExtra("bundle")?.getString("picturePrimary")
        binding.goodsImg.setCornerRadius(3f)
        binding.goodsImg.load(img)

        // 商品单价
        price = intent.getBundleExtra("bundle")?.getFloat("price") ?: 0f
        binding.price.text = String.format(getString(R.string.money), result(goodsCount * price, 2).toString())
        // 给合计金额赋值
        binding.payPrice.text = String.format(getString(R.string.money), result(goodsCount * price, 2).toString())
        // 地址
        binding.address.text = intent.getBundleExtra("bundle")?.getString("address")
    }

    // 重置选择框选择
    private fun clearChoose() {
        // Called before every new selection so the two options never appear selected together.
        binding.aliPay.isSelected = false
        binding.wxPay.isSelected = false
    }

    // 下单支付
    private fun goPay() {
        // 是否是支付宝 0：支付宝 1：微信支付
        val type = if (!binding.aliPay.isSelected) 1 else 0
        // 商品数量
        val num = binding.count.text.toString().toInt()
        // 收货人
        val name = binding.userName.text.toString()
        val mobile = binding.phone.text.toString()
        // 详细地址
        val address = binding.detailAddress.text.toString()
        // Stops before any order request if any receiver field is empty.
        if (name.isEmpty() || mobile.isEmpty() || address.isEmpty()) {
            showToast(getString(R.string.please_choose_address))
            return
        }
        // The total is computed again from num and price, so it matches the displayed amount.
        vm.createOrder(0, goodsId, num, goodsTitle, des, result(num * price, 2).toString(), name, mobile, address, type) {
            // 创建订单之后的处理
            if (type == 0) {
                // If the view model holds no payment info, nothing further happens and no message
                // is shown here.
                vm.payInfo.value?.let {
                    // 发起支付宝支付
                    aliPay(it)
                }
            } else {
                // 准备微信订单数据
                vm.wxPayInfo.value?.let {
                    // 发起微信支付
                    wxPay(it)
                }
            }
        }
    }

    // 支付宝支付
    fun aliPay(info: String) {
        // payV2 blocks, so flowOn runs it on the IO dispatcher while collect stays in
        // lifecycleScope for the UI work.
        lifecycleScope.launch {
            flow {
                emit(PayTask(this@SureOrderActivity).payV2(info, true))
            }
                .flowOn(Dispatchers.IO)
                .collect {
                    // The branches follow the toasts they show: 9000 is success, 6001 is cancel,
                    // and anything else is a failure.
                    if (it["resultStatus"] == "9000") {
                        // 关闭主页以外的所有页面
                        showToast(getString(R.string.pay_success))
                        // Closes every screen except MainActivity, then finishes this one.
                        ActivityStackManager.getInstance().finishAllActivities(MainActivity::class.java)
                        finish()
                    } else if (it["resultStatus"] == "6001") {
                        showToast(getString(R.string.pay_cancel))
                        // 关闭主页以外的所有页面
                        ActivityStackManager.getInstance().finishAllActivities(MainActivity::class.java)
                    } else {
                        showToast(getString(R.string.pay_failed))
                        // Logs the full result map as JSON for diagnosis.
                        log("支付宝支付失败：" + Gson().toJson(it))
                    }
                }
        }
    }

    // 微信支付
    fun wxPay(bean: WxPayBean) {
        // Copies the server's WeChat order fields one-to-one into the request; the payment outcome
        // is not handled in this class.
        val request = PayReq()
        request.appId = bean.appid
        request.nonceStr = bean.noncestr
        request.packageValue = bean.pack
        request.partnerId = bean.partnerid
        request.prepayId = bean.prepayid
        request.sign = bean.sign
        request.timeStamp = bean.timestamp
        wxApi.sendReq(request)
    }

    /**
     * Gives BaseActivity the layout it inflates into binding.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_sure_order
    }
}

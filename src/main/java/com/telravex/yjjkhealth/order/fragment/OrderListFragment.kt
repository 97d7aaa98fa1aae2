/*
 * Shows one tab of a paged order list and lets the user open an order, cancel it, view its
 * shipping details or pay for it. init turns the tab position into a status filter, wires the list
 * and the refresh layout, then loads page 1 through OrderViewModel. Refresh and load-more share
 * the page and orderStatus fields and stop their spinners through cancelRefresh. A pay tap goes
 * from the adapter to goPay, which picks Alipay or WeChat Pay from the order's paymentMethod.
 */
package com.telravex.yjjkhealth.order.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.telravex.yjjkhealth.MainActivity
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.ActivityStackManager
import com.telravex.yjjkhealth.base.BaseFragment
import com.telravex.yjjkhealth.base.log
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.base.turnTo
import com.telravex.yjjkhealth.databinding.DialogLogisticsBinding
import com.telravex.yjjkhealth.databinding.FragmentOrderListBinding
import com.telravex.yjjkhealth.order.activity.OrderDetailActivity
import com.telravex.yjjkhealth.order.adapter.OrderAdapter
import com.telravex.yjjkhealth.order.bean.OrderItemBean
import com.telravex.yjjkhealth.order.bean.WxPayBean
import com.telravex.yjjkhealth.order.vm.OrderViewModel
import com.telravex.yjjkhealth.util.AllItemDecoration
import com.telravex.yjjkhealth.view.CenterDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class OrderListFragment : BaseFragment<FragmentOrderListBinding>() {
    private lateinit var wxApi: IWXAPI
    override fun init(view: View) {
        // A missing argument falls back to 0, which the mapping below turns into status 3.
        val position = arguments?.getInt("position") ?: 0
        wxApi = WXAPIFactory.createWXAPI(context, null)
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER")
        fmBinding.vm = vm
        fmBinding.lifecycleOwner = viewLifecycleOwner
        initRv()
        // Tab position to the order status filter used for loading
        orderStatus = when (position) {
            // Tabs 1 to 3 map to statuses 0 to 2 and tab 0 maps to 3. For example, tab 2 loads
            // status 1, and any other position is passed through unchanged.
            0 -> { 3 }
            1 -> { 0 }
            2 -> { 1 }
            3 -> { 2 }
            else -> position
        }
        // Every emission stops the spinners, even a null one. Only a non-null message is shown as
        // a toast, and only while the fragment still has a context.
        vm.status.observe(viewLifecycleOwner) {
            if (it != null) {
                context?.let { ctx -> ctx.showToast(it) }
            }
            cancelRefresh()
        }
        // The page field still holds its initial value here, so the first request always asks for
        // page 1.
        getData(orderStatus, page)
        fmBinding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh starts again from the first page and keeps the current status filter.
                page=1
                getData(orderStatus, page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter moves before the request. After pages 1 and 2, load-more asks for
                // page 3 with pageSize 10.
                page+=1
                getData(orderStatus, page)
            }
        })
    }

    /**
     * Refresh, load-more and the initial load all share this counter.
     */
    private var page = 1
    private var pageSize = 10
    /**
     * Holds -1 until init replaces it with the mapped tab status.
     */
    private var orderStatus=-1
    /**
     * The parameters shadow the fields of the same names. Spinners stop in the ViewModel's
     * callback and also on any status emission.
     */
    private fun getData(orderStatus: Int, page: Int) {
        vm.getOrderList(orderStatus, pageSize, page) {
            cancelRefresh()
        }
    }

    private fun cancelRefresh() {
        // Each finish call runs only if its animation is active, so a single call works after both
        // refresh and load-more.
        if (fmBinding.refresh.isRefreshing) fmBinding.refresh.finishRefresh(true)
        if (fmBinding.refresh.isLoading) fmBinding.refresh.finishLoadMore(true)
    }

    private fun initRv() {
        val adapter = OrderAdapter(
            click = {
                (activity as AppCompatActivity).turnTo(OrderDetailActivity::class.java){
                    bundleOf("id" to it.id)
                }
            },
            payClick = {
                goPay(it.pay_text,it.paymentMethod)
            },
            cancelClick = {item->
                vm.changeOrderStatus(item.id,3,item.paymentMethod){
                    fmBinding.refresh.autoRefresh()
                }
            },
            showClick = {
                showLogisticsDialog(it)
            }
        )
        fmBinding.rv.layoutManager = LinearLayoutManager(context)
        fmBinding.rv.adapter = adapter
        fmBinding.rv.addItemDecoration(AllItemDecoration("linear", 16f, 0f, 8f))
    }

    private fun showLogisticsDialog(order: OrderItemBean) {
        // The builder lambda fills the company name and the formatted tracking number from the
        // tapped order, and the sure button closes the dialog.
        CenterDialogFragment<DialogLogisticsBinding>(R.layout.dialog_logistics, 0.75f) { binding, dialog ->
            binding.logisticsName.text=order.distribution_company
            binding.logisticsNum.text=getString(R.string.logistics_num,order.distribution_id)
            binding.sure.setOnClickListener {
                dialog.dismiss()
            }
        }.show(parentFragmentManager, "0")
    }


    private fun goPay(payText:String,paymentMethod:Int){
        // An order with an empty payment payload does nothing when tapped.
        if (payText.isEmpty()) return
        // Method 0 passes the raw text to Alipay as the order string. Any other value is parsed as
        // JSON into WxPayBean for WeChat.
        if (paymentMethod == 0) {
            aliPay(payText)
        } else {
            val bean = Gson().fromJson(payText, WxPayBean::class.java)
            wxPay(bean)
        }
    }

    /**
     * Copies the server-signed fields into PayReq one by one. It needs wxApi, which init creates
     * and registers.
     */
    private fun wxPay(bean: WxPayBean) {
        val req = PayReq()
        req.appId = bean.appid
        req.nonceStr = bean.noncestr
        req.packageValue = bean.pack
        req.partnerId = bean.partnerid
        req.prepayId = bean.prepayid
        req.sign = bean.sign
        req.timeStamp = bean.timestamp
        wxApi.sendReq(req)
    }

    private fun aliPay(info: String) {
        // payV2 blocks, so flowOn runs it on IO, while collect runs in lifecycleScope, where the
        // toasts and stack handling happen.
        lifecycleScope.launch {
            flow<Map<String, String>> {
                emit(PayTask(requireActivity()).payV2(info, true))
            }.flowOn(Dispatchers.IO)
                .collect {
                    // "9000" is a successful payment, "6001" a cancelled one
                    val resultStatus = it["resultStatus"]
                    if (resultStatus == "9000") {
                        context?.let { ctx -> ctx.showToast(getString(R.string.pay_success)) }
                        // Success and cancel both end with the same ActivityStackManager call. Any
                        // other code only shows a toast and logs the full result map.
                        ActivityStackManager.getInstance().finishAllActivities(MainActivity::class.java)
                    } else if (resultStatus == "6001") {
                        context?.let { ctx ->
                            ctx.showToast(getString(R.string.pay_cancel))
                        }
                        ActivityStackManager.getInstance().finishAllActivities(MainActivity::class.java)
                    } else {
                        context?.let { ctx ->
                            ctx.showToast(getString(R.string.pay_failed))
                        }
                        log(msg = "支付宝支付失败：${Gson().toJson(it)}")
                    }
                }
        }

    }

    override fun getLayoutId() = R.layout.fragment_order_list

    /**
     * viewModels() scopes the ViewModel to this fragment, so each tab instance keeps its own list
     * state.
     */
    private val vm: OrderViewModel by viewModels()

    companion object {
        // The position is stored in the arguments so init can read it back after the fragment is
        // recreated.
        fun newInstance(position: Int): OrderListFragment {
            val fragment = OrderListFragment()
            fragment.arguments = bundleOf("position" to position)
            return fragment
        }
    }


}

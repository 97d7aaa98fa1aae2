/*
 * Shows one product with a looping picture banner, a styled price, a vertical list of detail
 * images and a buy button that opens the order confirmation screen. init reads the product id and
 * name from the launching intent, wires the views and observers to MallViewModel, then requests
 * the detail. The request's callback fills the banner and the price, while the buy button reads
 * whatever goodsDetail holds at the moment it is tapped. Toasts and the loading dialog follow the
 * ViewModel's status and loading values.
 */
package com.telravex.yjjkhealth.mall.activity

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.TextAppearanceSpan
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.Target
import com.gyf.immersionbar.ImmersionBar
import com.telravex.yjjkhealth.BR
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.IAdapter
import com.telravex.yjjkhealth.base.result
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.base.turnTo
import com.telravex.yjjkhealth.databinding.ActivityGoodsDetailBinding
import com.telravex.yjjkhealth.databinding.ItemGoodsDetailImgBinding
import com.telravex.yjjkhealth.mall.adapter.IBannerAdapter
import com.telravex.yjjkhealth.mall.vm.MallViewModel
import com.telravex.yjjkhealth.order.activity.SureOrderActivity
import com.youth.banner.indicator.CircleIndicator

class GoodsDetailActivity : BaseActivity<ActivityGoodsDetailBinding>() {

    /**
     * Product id from the intent; stays 0 when no id is passed.
     */
    private var id = 0

    internal val vm: MallViewModel by viewModels()

    override fun getLayoutId() = R.layout.activity_goods_detail

    override fun init() {
        ImmersionBar.with(this).apply {
            titleBar(binding.toolbar)
        }.init()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.viewModel = vm
        binding.lifecycleOwner = this

        // Must run before getGoodsDetail(id) below, which uses the id this call sets.
        getIntentParams()

        // Sets the indicator and loop time before any adapter exists; the adapter is attached and
        // the banner started only in the detail callback.
        initBanner()
        binding.buy.setOnClickListener {
            turnTo(SureOrderActivity::class.java) {
                // Each value is read at tap time, so every entry is null while goodsDetail has no
                // value yet.
                bundleOf(
                    Pair("name", vm.goodsDetail.value?.name),
                    Pair("id", vm.goodsDetail.value?.id),
                    Pair("describes", vm.goodsDetail.value?.describes),
                    Pair("picturePrimary", vm.goodsDetail.value?.picturePrimary),
                    Pair("price", vm.goodsDetail.value?.price),
                    Pair("address", vm.goodsDetail.value?.address),
                )
            }
        }
        initDetailRv()
        vm.status.observe(this) {
            // Empty status strings are ignored so no blank toast appears.
            if (it.isNotEmpty())
                showToast(it)
        }
        vm.loading.observe(this) {
            if (it) {
                loadingView.show()
            } else if (loadingView.isShow) {
                loadingView.dismiss()
            }
        }
        getGoodsDetail(id)
    }


    /**
     * Fetches the detail and, once the ViewModel invokes the callback, binds the banner pictures
     * and the price from vm.goodsDetail.
     */
    private fun getGoodsDetail(id: Int) {
        vm.getGoodsDetail(id) {
            // With no head pictures the banner gets an empty list.
            val pictureList = vm.goodsDetail.value?.pictureHeadList ?: arrayListOf()
            val adapter = IBannerAdapter(pictureList)
            binding.banner.setAdapter(adapter).start()

            val spanSmallSize = TextAppearanceSpan(this, R.style.text_size_18)
            val spanBigSize = TextAppearanceSpan(this, R.style.text_size_28)
            // The spans split the formatted price: the first character gets the size-18 style and
            // the rest gets size-28. For example, a six-character string gets the small span on
            // [0,1) and the large span on [1,6).
            binding.price.text = SpannedString(SpannableStringBuilder().apply {
                val money = getString(R.string.money).format(vm.goodsDetail.value?.price?.result(2))
                append(money)
                setSpan(
                    spanSmallSize, 0, 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    spanBigSize, 1, money.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
        }
    }
    private fun getIntentParams() {
        // Both values come from the Bundle stored under "bundle"; a missing bundle or key gives id
        // 0 and a null title.
        id = intent.getBundleExtra("bundle")?.getInt("orderId", 0) ?: 0
        binding.title.text = intent.getBundleExtra("bundle")?.getString("name")
    }

    private fun initBanner() {
        binding.banner.addBannerLifecycleObserver(this).setIndicator(CircleIndicator(this))
            .setLoopTime(3000)
    }

    private fun initDetailRv() {

        val layoutManager = LinearLayoutManager(this)
        val adapter =
            object : IAdapter<String, ItemGoodsDetailImgBinding>() {
                override fun getLayoutId(viewType: Int) = R.layout.item_goods_detail_img
                override fun getDataBRId(viewType: Int) = BR.item

                override fun convert(
                    binding: ItemGoodsDetailImgBinding,
                    position: Int,
                    t: String?
                ) {
                    t?.let { url ->
                        val loader =
                            binding.img.context.imageLoader
                        val request =
                            ImageRequest.Builder(binding.img.context)
                                .data(url).apply {
                                    target(binding.img)
                                    crossfade(true)
                                    // This second target call replaces binding.img as the request
                                    // target, so only the callbacks below update the view.
                                    target(object : Target {
                                        override fun onError(error: Drawable?) {
                                            binding.img.setImageDrawable(
                                                AppCompatResources.getDrawable(
                                                    binding.root.context,
                                                    R.drawable.icon_no_img
                                                )
                                            )
                                        }

                                        // The placeholder argument is not used; the no-image icon
                                        // is shown while loading, just as it is on error.
                                        override fun onStart(placeholder: Drawable?) {
                                            binding.img.setImageDrawable(
                                                AppCompatResources.getDrawable(
                                                    binding.root.context,
                                                    R.drawable.icon_no_img
                                                )
                                            )
                                        }

                                        override fun onSuccess(result: Drawable) {
                                            // Keep the image's aspect ratio for the view's width
                                            val bitmap = result.toBitmap()
                                            val ratio = bitmap.width.toFloat() / bitmap.height
                                            val params = binding.img.layoutParams
                                            // Height is the screen width in pixels divided by
                                            // width/height. For example, a 1000×500 image (ratio
                                            // 2.0) on a 1080-pixel-wide screen gets a height of
                                            // 540.
                                            params.height = (binding.img.resources.displayMetrics.widthPixels / ratio).toInt()
                                            binding.img.layoutParams = params
                                            binding.img.setImageDrawable(result)
                                        }
                                    })
                                }.build()
                        loader.enqueue(request)
                    }
                }

            }
        binding.detailRv.adapter = adapter
        binding.detailRv.layoutManager = layoutManager
    }
}

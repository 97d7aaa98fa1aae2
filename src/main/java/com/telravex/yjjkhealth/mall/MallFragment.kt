package com.telravex.yjjkhealth.mall

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseFragment
import com.telravex.yjjkhealth.databinding.FragmentMallBinding
import com.telravex.yjjkhealth.mall.vm.MallViewModel

class MallFragment : BaseFragment<FragmentMallBinding>() {

    private val viewModel: MallViewModel by viewModels()

    /**
     * Binds to viewLifecycleOwner rather than the fragment so LiveData updates stop when the view
     * is destroyed, even if the fragment survives.
     */
    override fun init(view: View) {
        ImmersionBar.with(this).apply {
            titleBar(fmBinding.toolbar)
        }.init()
        fmBinding.viewModel = viewModel
        fmBinding.lifecycleOwner = viewLifecycleOwner
    }

    override fun getLayoutId() = R.layout.fragment_mall

    companion object {
        /**
         * Each access builds a new fragment rather than returning a shared one.
         */
        val instance: MallFragment
            get() = MallFragment()

        val TAG = MallFragment::class.java.simpleName
    }
}

/*
 * Inflates a data-bound layout from getLayoutId in onCreateView. Once the view exists, it builds a
 * loading popup and calls init with that view, so subclasses can use fmBinding and progressView
 * inside init.
 */
package com.telravex.yjjkhealth.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.telravex.yjjkhealth.R

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    lateinit var fmBinding: T
    lateinit var progressView: LoadingPopupView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        fmBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return fmBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This popup keeps the default dismiss settings, unlike the activity's.
        progressView = XPopup.Builder(context)
            .asLoading(getString(R.string.loading))
        init(view)
    }


    abstract fun getLayoutId(): Int
    abstract fun init(view: View)


}

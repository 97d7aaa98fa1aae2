/*
 * Shows a data-binding layout in a title-less dialog sized to a fraction of the screen width, and
 * leaves view wiring to the bind lambda.
 */
package com.telravex.yjjkhealth.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Centred dialog of a data-binding layout, widthRatio of the screen wide; bind wires the views.
 */
class CenterDialogFragment<VB : ViewDataBinding>(
    private val layoutId: Int,
    private val widthRatio: Float,
    private val bind: (VB, Dialog) -> Unit,
) : DialogFragment() {

    init {
        // Theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: VB = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // DialogFragment builds its dialog before onCreateView when it shows as a dialog, so
        // requireDialog succeeds here; used as an embedded fragment, it throws.
        bind(binding, requireDialog())
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied after super.onStart, once the window is shown: widthRatio 0.8 on a 1080 px
        // screen gives 864 px, height wraps content.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * widthRatio).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

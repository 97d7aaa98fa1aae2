/*
 * Binds a confirm dialog's buttons: no only dismisses, yes also runs deal.
 */
package com.telravex.yjjkhealth.home

import android.app.Dialog
import com.telravex.yjjkhealth.databinding.DialogSwitchUserTipsBinding

class ShowExitDialogBinder(private val deal: () -> Unit) :
    (DialogSwitchUserTipsBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogSwitchUserTipsBinding, dialog: Dialog) {
        binding.no.setOnClickListener {
            dialog.dismiss()
        }
        binding.yes.setOnClickListener {
            // deal runs before dismiss, so it executes while the dialog is still showing.
            deal()
            dialog.dismiss()
        }
    }
}

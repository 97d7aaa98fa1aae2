/*
 * Shows the state of the belt that BeltManager currently holds, reading it once when the screen
 * opens. With no belt every field reads not connected and the disconnect button is hidden.
 * Otherwise the device name is shown and the button disconnects the belt and then closes the
 * screen.
 */
package com.telravex.yjjkhealth.mine.activity

import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.databinding.ActivityBeltVerBinding
import com.telravex.yjjkhealth.util.BeltManager

/** The sleep belt's device screen: its name, connection state and disconnect. */
class BeltVerActivity : BaseActivity<ActivityBeltVerBinding>() {
    override fun getLayoutId() = R.layout.activity_belt_ver

    override fun init() {
        ImmersionBar.with(this).titleBar(binding.tc.toolbar).statusBarDarkFont(true).init()
        binding.tc.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.tc.title.text = getString(R.string.equipment_management)
        // Read once in init; later connection changes are not observed on this screen.
        val device = BeltManager.currentDevice.value?.device
        if (device == null) {
            binding.status.text = getString(R.string.not_connect)
            binding.deviceId.text = getString(R.string.not_connect)
            binding.ver.text = getString(R.string.not_connect)
            binding.close.visibility = View.GONE
            // Returning early leaves the hidden close button without a click listener.
            return
        }
        binding.status.text = getString(R.string.connected)
        binding.deviceId.text = device.deviceName
        binding.close.setOnClickListener {
            // finish runs right after the disconnect request, without waiting for its callback.
            BeltManager.disConnectBelt { }
            finish()
        }
    }
}

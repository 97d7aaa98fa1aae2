/*
 * Observes BeltManager's current device and status LiveData for this activity's lifecycle. It
 * shows the belt name or a not-connected text, plus a sleeping or awake label.
 */
package com.telravex.yjjkhealth.home.sleep

import com.gyf.immersionbar.ImmersionBar
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.databinding.ActivitySleepBinding
import com.telravex.yjjkhealth.util.BeltManager

/** The connected sleep belt's state: awake (0) or asleep (1), as BeltManager reports it. */
class SleepActivity : BaseActivity<ActivitySleepBinding>() {
    override fun getLayoutId() = R.layout.activity_sleep

    override fun init() {
        ImmersionBar.with(this).titleBar(binding.tc.toolbar).statusBarDarkFont(true).init()
        binding.tc.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.tc.title.text = getString(R.string.sleep_belt)
        BeltManager.currentDevice.observe(this) {
            // A null device and a null device name both fall back to the not-connected string.
            binding.sleepState.text = it.device?.deviceName ?: getString(R.string.belt_not_connected)
        }
        BeltManager.status.observe(this) {
            // Only status 1 counts as sleeping, so 0 and any other value show awake.
            binding.sleepState.sleepState = it == 1
            binding.status.text = getString(if (it == 1) R.string.belt_sleeping else R.string.belt_awake)
        }
    }
}

/*
 * Keeps the male and female views mutually exclusive through their selected flags. Next then adds
 * the chosen sex to the bundle from step 1 and passes that same bundle on to CompleteInfoActivity.
 */
package com.telravex.yjjkhealth.login.ui

import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.base.turnTo
import com.telravex.yjjkhealth.databinding.ActivityChooseSexBinding

// First profile, step 2: sex (0 男, 1 女, as NewMemberActivity sends it).
class ChooseSexActivity : BaseActivity<ActivityChooseSexBinding>() {
    override fun getLayoutId() = R.layout.activity_choose_sex

    override fun init() {
        initPage(binding.tc, getString(R.string.choose_sex))
        binding.male.setOnClickListener {
            binding.male.isSelected = true
            binding.female.isSelected = false
        }
        binding.female.setOnClickListener {
            binding.female.isSelected = true
            binding.male.isSelected = false
        }
        binding.next.setOnClickListener {
            // Both are unselected only before the first tap, since each click selects one view and
            // clears the other.
            if (!binding.male.isSelected && !binding.female.isSelected) {
                showToast(getString(R.string.please_choose_sex))
            } else {
                // The !! throws when the "bundle" extra is missing, and the name from step 1 is
                // expected inside it.
                val bundle = intent.getBundleExtra("bundle")!!
                bundle.putInt("sex", if (binding.male.isSelected) 0 else 1)
                turnTo(CompleteInfoActivity::class.java) { bundle }
            }
        }
    }
}

/*
 * Reads the trimmed name and starts ChooseSexActivity with a new bundle holding it under "name",
 * the key the later steps read.
 */
package com.telravex.yjjkhealth.login.ui

import androidx.core.os.bundleOf
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.base.turnTo
import com.telravex.yjjkhealth.databinding.ActivityInputInfoBinding

// First profile, step 1 of 3: the account holder's name.
class InputInfoActivity : BaseActivity<ActivityInputInfoBinding>() {
    override fun getLayoutId() = R.layout.activity_input_info

    override fun init() {
        initPage(binding.tc, getString(R.string.base_info))
        binding.next.setOnClickListener {
            // Trimming makes a blank entry such as "   " count as empty, so it is rejected.
            val name = binding.userName.text.toString().trim()
            if (name.isEmpty()) {
                showToast(getString(R.string.please_input_name))
            } else {
                turnTo(ChooseSexActivity::class.java) { bundleOf("name" to name) }
            }
        }
    }
}

/*
 * Pushes the view model's current subCountList value into topSwitchDialog, doing nothing while it
 * is null.
 */
package com.telravex.yjjkhealth.home

class SubCountUpdater(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        homeFragment.topSwitchDialog?.updateData(homeFragment.vm.subCountList.value)
    }
}

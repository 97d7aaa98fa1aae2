/*
 * Shows the fragment's tempDialog each time it is invoked.
 */
package com.telravex.yjjkhealth.home

class TempDialogShower(private val homeFragment: HomeFragment) :
    () -> Unit {
    override fun invoke() {
        homeFragment.tempDialog.show()

    }
}

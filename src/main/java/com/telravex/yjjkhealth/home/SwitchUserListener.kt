/*
 * Makes the chosen member the fragment's current user, persists it, closes the switch popup and
 * disconnects any current belt device.
 */
package com.telravex.yjjkhealth.home

import com.google.gson.Gson
import com.telravex.yjjkhealth.base.saveValueToSp
import com.telravex.yjjkhealth.mine.bean.MemberBean
import com.telravex.yjjkhealth.util.BeltManager

class SwitchUserListener(private val homeFragment: HomeFragment, private val item: MemberBean) :
    () -> Unit {
    override fun invoke() {
        homeFragment.cUser = item
        homeFragment.setUser(homeFragment.cUser)
        val json = Gson().toJson(item)
        // Stored as Gson JSON under current_user, and skipped when the fragment has no context.
        homeFragment.context?.saveValueToSp(key = "current_user", value = json)
        homeFragment.topSwitch?.dismiss()
        // With no current belt device nothing is disconnected; otherwise ReconnectBeltForUser
        // receives that same device.
        val value = BeltManager.currentDevice.value
        if (value != null)
            BeltManager.disConnectDevice(
                homeFragment.requireContext(), ReconnectBeltForUser(
                    homeFragment, value
                )
            )
    }
}

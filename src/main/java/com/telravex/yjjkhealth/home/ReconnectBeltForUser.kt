/*
 * Callback that asks the fragment to log this belt in as its current user, whose id is read only
 * when the callback runs.
 */
package com.telravex.yjjkhealth.home

import com.telravex.yjjkhealth.mine.bean.BleDeviceBean

internal class ReconnectBeltForUser(
	private val fragment: HomeFragment,
	private val bleDevice: BleDeviceBean,
) : () -> Unit {
	override fun invoke() {
		fragment.loginBeltSwitchUser(fragment.cUser.id, bleDevice.device)
	}
}

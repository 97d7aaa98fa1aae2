package com.telravex.yjjkhealth.home

import com.telravex.yjjkhealth.mine.bean.BleDeviceBean
import com.telravex.yjjkhealth.mine.bean.MemberBean

internal class HomeFragmentInitSwitchUserDialog(
	private val fragment: HomeFragment,
	private val bleDevice: BleDeviceBean,
) : Function0<Unit> {
	/**
	 * Reads the current user when invoked, not when built.
	 */
	override fun invoke(): Unit {
		val cuser: MemberBean = fragment.cUser
		fragment.loginBeltSwitchUser(cuser.id, bleDevice.device)
	}
}

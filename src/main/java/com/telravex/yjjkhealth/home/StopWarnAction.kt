package com.telravex.yjjkhealth.home

import com.telravex.yjjkhealth.device.BleWarnTask
import com.telravex.yjjkhealth.device.DeviceTask

internal class StopWarnAction(
	private val task: DeviceTask,
	private val fragment: HomeFragment,
) : () -> Unit {
	/**
	 * Stops the task's music, then, for the temperature task, closes the temperature dialog;
	 * dismissal is posted to the UI thread because dialogs must be touched there.
	 */
	override fun invoke() {
		task.stopMusic()
		val activity = fragment.activity
		// A detached fragment has no activity, so dismissal is skipped.
		if (activity != null && task === BleWarnTask) {
			activity.runOnUiThread(DismissTempDialog(fragment))
		}
	}

	/**
	 * Dismisses the temperature dialog on the UI thread.
	 */
	internal class DismissTempDialog(
		private val fragment: HomeFragment,
	) : Runnable {
		override fun run() {
			fragment.tempDialog.dismiss()
		}
	}
}

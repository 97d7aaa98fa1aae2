/*
 * Takes samples from the SDK's BaseLineRemover and draws each one on the live ECG screen. Reported
 * errors are ignored.
 */
package com.telravex.yjjkhealth.home

import com.vivalnk.sdk.model.Device
import com.vivalnk.sdk.model.SampleData
import com.vivalnk.sdk.open.BaseLineRemover
import com.telravex.yjjkhealth.view.ecg.LiveEcgScreen

internal class EcgBaseLineListener(
	private val liveEcgScreen: LiveEcgScreen,
) : BaseLineRemover.Listener {
	override fun onDataPop(device: Device, sampleData: SampleData?) {
		// Null samples are skipped, so update never receives null.
		if (sampleData != null) {
			liveEcgScreen.update(sampleData)
		}
	}

	override fun onError(device: Device?, code: Int, error: String?) {
	}

}

package com.telravex.yjjkhealth.home

import com.vivalnk.sdk.Callback
import com.vivalnk.sdk.model.Device
import com.vivalnk.sdk.model.PatchStatusInfo
import com.telravex.yjjkhealth.util.DeviceManager

internal class StartSamplingIfIdle(
	private val device: Device,
) : Callback {
	/**
	 * Null params do nothing.
	 */
	override fun onComplete(params: Map<String, Any>?) {
		if (params != null) {
			val data = params["data"]
			// Sampling is started only when the reported status says it is not sampling yet.
			if (!(data as PatchStatusInfo).isSampling()) {
				DeviceManager.startSampling(device, StartSamplingCallback())
			}
		}
	}
}

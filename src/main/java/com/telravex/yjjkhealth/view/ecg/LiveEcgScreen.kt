/*
 * Forwards display settings and ECG arrays to the given EcgView, which holds all the state.
 */
package com.telravex.yjjkhealth.view.ecg

import android.content.Context
import com.vivalnk.sdk.model.Device
import com.vivalnk.sdk.model.SampleData

/**
 * Feeds the ECG samples of a device into an EcgView.
 */
class LiveEcgScreen(context: Context, device: Device, private val view: EcgView) {
    fun setDrawDirection(direction: Int) {
        view.drawDirection = direction
    }

    fun showStandard(show: Boolean) = view.showStandard(show)

    fun showMarkPoint(show: Boolean) {
        view.showMarkPoint = show
    }

    fun update(data: SampleData) {
        // Samples without ECG data are skipped.
        data.ecg?.let { view.add(it) }
    }

    fun clear() = view.clear()

    /**
     * Does the same as clear.
     */
    fun destroy() = view.clear()
}

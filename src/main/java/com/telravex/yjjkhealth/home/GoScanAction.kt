/*
 * Asks for camera, external-storage read and fine-location permissions through the fragment's
 * launcher, then records in shared preferences that the request was made.
 */
package com.telravex.yjjkhealth.home

import android.Manifest
import com.telravex.yjjkhealth.base.saveValueToSp

class GoScanAction(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        homeFragment.launcherPermission.launch(
            arrayOf(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
        // No launcher result is checked here, so the flag is set whatever the user answers.
        homeFragment.requireContext().saveValueToSp(key = "permission2", value = true)
    }
}

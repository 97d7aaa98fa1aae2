package com.telravex.yjjkhealth.util

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions3.RxPermissions

object RequestPermission {
    /**
     * Asks for the permissions a Bluetooth LE scan needs and runs granted once all are given.
     */
    fun grandPermissionGo(permissions: RxPermissions, activity: FragmentActivity, granted: () -> Unit) {
        permissions.request(*needed().toTypedArray()).subscribe { if (it && !activity.isFinishing) granted() }
    }

    /** Whether every permission that grandPermissionGo asks for is already given. */
    fun granted(permissions: RxPermissions) = needed().all { permissions.isGranted(it) }

    private fun needed() = mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).apply {
        if (Build.VERSION.SDK_INT >= 31) addAll(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT))
    }
}

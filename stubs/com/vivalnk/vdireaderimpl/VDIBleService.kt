// Stand-in for the VivaLNK VDI reader service (not on any registry): keeps the app in the foreground with the given notification.
package com.vivalnk.vdireaderimpl

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Binder

class VDIBleService : Service() {
    inner class LocalBinder : Binder() {
        val service: VDIBleService get() = this@VDIBleService
    }

    private var notification: Notification? = null

    override fun onBind(intent: Intent) = LocalBinder()

    fun setNotification(n: Notification) {
        notification = n
    }

    fun foreground() {
        notification?.let { startForeground(1, it) }
    }

    fun background() {
        stopForeground(true)
    }
}

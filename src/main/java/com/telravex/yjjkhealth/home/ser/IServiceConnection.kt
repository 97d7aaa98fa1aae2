/*
 * Binds to a VDIBleService and keeps a handle to it. On connect, the binder is unwrapped through
 * the service's LocalBinder, and the service is switched to background mode with a notification
 * built here. isConnect is then set. Disconnect only clears isConnect; mService keeps the last
 * service.
 */
package com.telravex.yjjkhealth.home.ser

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import com.vivalnk.vdireaderimpl.VDIBleService
import com.telravex.yjjkhealth.R

class IServiceConnection(val context: Context) : ServiceConnection {
    /**
     * Set only in onServiceConnected with a non-null binder; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mService: VDIBleService
    var isConnect = false
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        if (service != null) {
            // Throws ClassCastException if the bound binder is not a VDIBleService.LocalBinder.
            mService = (service as VDIBleService.LocalBinder).service
            mService.background()
            mService.setNotification(createNotification())
            isConnect = true
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        isConnect = false
    }

    @SuppressLint("NewApi")
    private fun createNotification(): Notification {
        var builder = Notification.Builder(context)
            .setContentTitle("示例应用")
            .setContentText("Background running")
            .setSmallIcon(R.mipmap.ic_launcher)
        //针对android8.0以上，需要设置channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                "com.telravex.yjjkhealth.service",
                "VV200 Service",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            manager.createNotificationChannel(channel)
            builder = builder.setChannelId("com.telravex.yjjkhealth.service")
        }
        return builder.build()
    }

}

package com.telravex.yjjkhealth.util

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sleepace.sdk.SleepaceFeed
import com.vivalnk.sdk.VivalnkFeed
import io.mega.megablelib.MegaFeed
import io.mega.megablelib.model.MegaBleDevice
import com.telravex.yjjkhealth.AppTestKit.app
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.IAdapter
import com.telravex.yjjkhealth.home.bean.O2RingDevice
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

// Test support: a phone with Bluetooth LE, Bluetooth and location on and the scan permissions granted. Frames run only
// as the clock moves (idle = one frame): the search screens' radar animation restarts itself forever.
object DevicePhone {
    fun ready() {
        ShadowChoreographer.setPaused(true)
        VivalnkFeed.clear()
        SleepaceFeed.clear()
        MegaFeed.clear()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
        )
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    // Connects a ring in range without a token and binds it by a knock.
    fun knockRing(ring: MegaBleDevice) {
        O2RingDeviceManger.init(app)
        O2RingDeviceManger.connect(O2RingDevice(ring.name, ring.mac, ring.sn, -50))
        idle()
        O2RingDeviceManger.startWithToken("")
        idle()
        MegaFeed.knock(ring.mac)
        idle()
    }

    fun <T> events(key: String, type: Class<T>) = mutableListOf<T>().also { list -> LiveEventBus.get(key, type).observeForever { list += it } }

    fun rows(activity: Activity): List<Any?> {
        idle()
        return (activity.findViewById<RecyclerView>(R.id.rv)!!.adapter as IAdapter<*, *>).data
    }

    // Lays a list out on a 1080×1920 screen, so its rows exist without a frame.
    fun laidOut(rv: RecyclerView) = rv.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    fun tap(activity: Activity, row: Int) {
        laidOut(activity.findViewById(R.id.rv)!!).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
    }
}

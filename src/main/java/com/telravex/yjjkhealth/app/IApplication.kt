package com.telravex.yjjkhealth.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.vivalnk.sdk.VitalClient
import com.telravex.yjjkhealth.base.ActivityStackManager
import com.telravex.yjjkhealth.base.getValueFromSp
import com.telravex.yjjkhealth.device.BleWarnTask
import com.telravex.yjjkhealth.device.BpWarnTask
import com.telravex.yjjkhealth.device.EcgWarnTask
import com.telravex.yjjkhealth.device.O2WarnTask
import com.telravex.yjjkhealth.util.BleManager
import com.telravex.yjjkhealth.util.DeviceManager

/**
 * Application entry point that also listens to every activity's lifecycle.
 */
class IApplication : Application(), Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Null until onCreate runs; set once there and readable app-wide.
         */
        var app: IApplication? = null
            private set
    }

    /**
     * Set true when any activity resumes and false when the last started activity stops.
     */
    var isForeground: Boolean = false
    private var started = 0
    override fun onCreate() {
        super.onCreate()
        app = this
        // Registered first so that lifecycle callbacks reach the activity stack manager from the
        // first activity.
        registerActivityLifecycleCallbacks(this)

        // Each warn task receives the application context, which outlives any single screen.
        BleWarnTask.init(this)
        EcgWarnTask.init(this)
        O2WarnTask.init(this)
        BpWarnTask.init(this)
        // The privacy consent flag is read, but the SDKs below are initialised regardless of it
        getValueFromSp(this, "privacy_consent", "is_agree", false)
        BleManager.init(this)
        DeviceManager.init(this)
        VitalClient.getInstance().allowWriteToFile(true)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStackManager.getInstance().onCreated(activity)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStarted(activity: Activity) {
        started++
    }

    override fun onActivityResumed(activity: Activity) {
        isForeground = true
    }

    override fun onActivityStopped(activity: Activity) {
        // The next screen starts before the last one stops, so only the last stop leaves the app.
        isForeground = --started > 0
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStackManager.getInstance().onDestroyed(activity)
    }
}

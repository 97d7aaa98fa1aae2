/*
 * Singleton list of live activities in creation order, kept up to date by onCreated and
 * onDestroyed; the last entry is the top activity.
 */
package com.telravex.yjjkhealth.base

import android.app.Activity
import java.util.concurrent.CopyOnWriteArrayList

class ActivityStackManager private constructor() {
    /**
     * Iteration works on a snapshot, so removals made while finishing don't disturb the loops
     * below.
     */
    private val activities = CopyOnWriteArrayList<Activity>()

    val topActivity: Activity?
        get() = activities.lastOrNull()

    fun onCreated(activity: Activity) {
        activities.add(activity)
    }

    fun onDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    fun finishAllActivities() {
        activities.forEach { it.finish() }
    }

    fun finishAllActivities(keep: Class<out Activity>) {
        // Exact class match, so subclasses of keep are still finished.
        activities.filter { it.javaClass != keep }.forEach { it.finish() }
    }

    companion object {
        private val manager = ActivityStackManager()

        fun getInstance(): ActivityStackManager = manager
    }
}

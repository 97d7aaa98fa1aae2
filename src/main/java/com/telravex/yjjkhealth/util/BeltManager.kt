/*
 * Wraps BeltClient and exposes the belt's state as LiveData. currentDevice holds a BleDeviceBean
 * whose device is null when disconnected, and status mirrors the collection flag. Connect,
 * disconnect and the connection listener all write currentDevice, and connect also stores the
 * device. These writes use setValue, so BeltClient callbacks must reach this object on the main
 * thread.
 */
package com.telravex.yjjkhealth.util

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.sleepace.sdk.BeltClient
import com.sleepace.sdk.core.heartbreath.domain.HistoryData
import com.sleepace.sdk.domain.BleDevice
import com.telravex.yjjkhealth.base.saveValueToSp
import com.telravex.yjjkhealth.mine.bean.BleDeviceBean

/**
 * The sleep belt: connection, history, collection state (0 awake, 1 asleep).
 */
object BeltManager {
    val currentDevice = MutableLiveData<BleDeviceBean>()
    val status = MutableLiveData<Int>()
    /**
     * Maps each caller's listener to the wrapper lambda handed to BeltClient, because removal
     * needs that same wrapper instance.
     */
    private val collectListeners = HashMap<DeviceStatusListener, (Boolean) -> Unit>()

    class DeviceStatusListener(val onStart: () -> Unit, val onEnd: () -> Unit)

    fun addBeltConnectListener(context: Context) {
        BeltClient.connectionListener = { connected, device -> currentDevice.value = BleDeviceBean(if (connected) device else null) }
    }

    fun connectDevice(context: Context, device: BleDevice, userId: Int, ok: (Any?) -> Unit, fail: () -> Unit) {
        BeltClient.connect(device, userId) {
            if (it) {
                currentDevice.value = BleDeviceBean(device)
                // Saves the device as Gson JSON under "last_connect_belt", replacing any earlier
                // entry.
                context.saveValueToSp(key = "last_connect_belt", value = Gson().toJson(device))
                ok(device)
            } else {
                fail()
            }
        }
    }

    fun disConnectBelt(callback: (BleDevice?) -> Unit) {
        // Falls back to BeltClient.device when there is no bean or the bean's device is null.
        val device = currentDevice.value?.device ?: BeltClient.device
        BeltClient.disconnect()
        // Observers see the disconnected bean before the callback runs.
        currentDevice.value = BleDeviceBean(null)
        callback(device)
    }

    fun disConnectDevice(context: Context, callback: () -> Unit) = disConnectBelt { callback() }

    fun getHistoryData(context: Context, startSec: Int, endSec: Int, type: Int, ok: (List<HistoryData>) -> Unit, fail: () -> Unit) {
        BeltClient.history(startSec, endSec) { if (it == null) fail() else ok(it) }
    }

    fun getCollectionStatus(context: Context, ok: (Byte) -> Unit, fail: () -> Unit) {
        BeltClient.collectionStatus {
            if (it == null) {
                fail()
            } else {
                status.value = it.toInt()
                ok(it)
            }
        }
    }

    fun addBeltStartAndEndListener(context: Context, listener: DeviceStatusListener) {
        // Writes 1 or 0 into status before calling onStart or onEnd, so observers and the listener
        // agree.
        val onCollect: (Boolean) -> Unit = {
            status.value = if (it) 1 else 0
            if (it) listener.onStart() else listener.onEnd()
        }
        collectListeners[listener] = onCollect
        BeltClient.collectListeners += onCollect
    }

    fun removeBeltStartAndEndListener(context: Context, listener: DeviceStatusListener) {
        // Removing a listener that was never added does nothing.
        collectListeners.remove(listener)?.let { BeltClient.collectListeners -= it }
    }
}

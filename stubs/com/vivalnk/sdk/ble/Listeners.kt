// Stand-in for the VivaLNK SDK (not on any registry): only the members this app calls.
package com.vivalnk.sdk.ble

import com.vivalnk.sdk.model.Device

interface BluetoothScanListener {
    fun onStart()
    fun onDeviceFound(device: Device?)
    fun onStop()
}

interface BluetoothConnectListener {
    fun onResume(device: Device?): Boolean
    fun onStart(device: Device?)
    fun onStartScan(device: Device?)
    fun onServiceReady(device: Device?)
    fun onStopScan(device: Device?)
    fun onDeviceReady(device: Device?)
    fun onConnecting(device: Device?)
    fun onConnected(device: Device?)
    fun onRetryConnect(device: Device?, totalRetryCount: Int, currentCount: Int, timeout: Long)
    fun onTryRescanning(device: Device?)
    fun onDisConnecting(device: Device?, isForce: Boolean)
    fun onDisconnected(device: Device?, isForce: Boolean)
    fun onError(device: Device?, code: Int, msg: String?)
    fun onTryReconnect(device: Device?)
}

// Stand-in for the VivaLNK SDK (not on any registry): phone state comes from the platform, links from VitalClient.
package com.vivalnk.sdk.common.ble.utils

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import com.vivalnk.sdk.VitalClient

internal fun bluetoothOn() = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true

internal fun locationOn(ctx: Context?) =
    (ctx?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?)?.isLocationEnabled == true

object CheckCodeUtils {
    private const val NO_BLE = 1
    private const val NO_ADAPTER = 2
    private const val BLE_OFF = 4
    private const val LOCATION_OFF = 8

    internal fun code(ctx: Context?): Int {
        var code = 0
        if (ctx?.packageManager?.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) != true) code = code or NO_BLE
        if (BluetoothAdapter.getDefaultAdapter() == null) code = code or NO_ADAPTER
        else if (!bluetoothOn()) code = code or BLE_OFF
        if (!locationOn(ctx)) code = code or LOCATION_OFF
        return code
    }

    @JvmStatic fun isSupportBLE(code: Int) = code and NO_BLE == 0
    @JvmStatic fun isBluetoothAvailable(code: Int) = code and NO_ADAPTER == 0
    @JvmStatic fun isBluetoothEnable(code: Int) = code and BLE_OFF == 0
    @JvmStatic fun isLocationEnable(code: Int) = code and LOCATION_OFF == 0
}

object BluetoothUtils {
    @JvmStatic fun isDeviceConnected(context: Context, id: String) = VitalClient.getInstance().linked(id) != null
}

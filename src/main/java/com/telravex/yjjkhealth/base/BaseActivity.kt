/*
 * Gives each screen a data-bound layout, a loading popup and a Bluetooth on/off listener. onCreate
 * inflates the layout from getLayoutId, registers the receiver, builds the popup, then calls init.
 * When the adapter reports STATE_OFF, the receiver warns if any device manager holds a device,
 * resets every holder, cancels the four warning tasks, stops scanning, disconnects and posts true
 * on event "10004". onDestroy unregisters the receiver.
 */
package com.telravex.yjjkhealth.base

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.device.BleWarnTask
import com.telravex.yjjkhealth.device.BpWarnTask
import com.telravex.yjjkhealth.device.EcgWarnTask
import com.telravex.yjjkhealth.device.O2WarnTask
import com.telravex.yjjkhealth.home.bean.BleTempDevice
import com.telravex.yjjkhealth.mine.bean.BleDeviceBean
import com.telravex.yjjkhealth.mine.bean.DeviceBean
import com.telravex.yjjkhealth.util.BeltManager
import com.telravex.yjjkhealth.util.BleManager
import com.telravex.yjjkhealth.util.DeviceManager
import com.telravex.yjjkhealth.util.O2RingDeviceManger
import com.telravex.yjjkhealth.view.BlueToothClosePop

/**
 * T is the binding class generated for the layout that getLayoutId returns.
 */
abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: T
    lateinit var loadingView: LoadingPopupView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned here, before init runs, because subclasses read it from init.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        //注册广播接收者，监听蓝牙开关
        val filter = IntentFilter()
        //监听蓝牙开关
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Each activity instance registers its own receiver, so every open activity reacts to a
        // Bluetooth change; this is paired with unregisterReceiver in onDestroy.
        registerReceiver(mBleReceiver, filter)
        // The loading popup cannot be closed by touching outside it or pressing back, so only code
        // can dismiss it.
        loadingView = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading(getString(R.string.loading))
        // init is called last, so binding and loadingView are already set when subclasses use
        // them.
        init()
    }

    private val mBleReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.isEmpty(intent.action)) {
                return
            }
            if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // A missing extra yields 0, which matches neither STATE_OFF nor STATE_ON and falls
                // into the empty branch.
                val blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                when (blueState) {
                    //蓝牙关闭
                    BluetoothAdapter.STATE_OFF -> onBluetoothTurnOff()
                    //蓝牙开启
                    BluetoothAdapter.STATE_ON -> onBluetoothTurnOn()
                    else -> {}
                }
            }
        }
    }

    private fun onBluetoothTurnOn() {
    }

    /**
     * showClosePop must run before clearSaveDevice, because it decides from the values that
     * clearSaveDevice overwrites.
     */
    private fun onBluetoothTurnOff() {
        showClosePop()
        clearSaveDevice()
        BleWarnTask.cancelTask()
        EcgWarnTask.cancelTask()
        O2WarnTask.cancelTask()
        BpWarnTask.cancelTask()
        DeviceManager.stopScan()
        DeviceManager.disConnectDevice()
        // Observers of event key "10004" get true once devices have been dropped.
        LiveEventBus.get("10004", Boolean::class.java).post(true)
    }

    private fun showClosePop() {
        // The safe calls treat a null holder value as no device.
        val bloodOxygen = BleManager.currentDevice.value?.sn != null
        val heartRate = DeviceManager.currentEcgDevice.value?.device != null
        val o2Ring = DeviceManager.currentO2Device.value?.device != null
        val o2Device = O2RingDeviceManger.currentDevice.value != null
        val bloodPressure = DeviceManager.currentBPDevice.value?.device != null
        val belt = BeltManager.currentDevice.value?.device != null
        // The warning popup appears only if at least one of the six checks found a device.
        if (bloodOxygen || heartRate || o2Ring || bloodPressure || belt || o2Device) {
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(BlueToothClosePop(this))
                .show()
        }
    }

    /**
     * Each holder gets an empty placeholder bean, except the O2 ring manager's, which is set to
     * null; setting value directly relies on onReceive running on the main thread.
     */
    private fun clearSaveDevice() {
        BleManager.currentDevice.value = BleTempDevice(null, "", 0)
        DeviceManager.currentEcgDevice.value = DeviceBean(null)
        DeviceManager.currentO2Device.value = DeviceBean(null)
        DeviceManager.currentBPDevice.value = DeviceBean(null)
        BeltManager.currentDevice.value = BleDeviceBean(null)
        O2RingDeviceManger.currentDevice.value = null
    }

    private fun onLocationTurnOff() {
        // The observer is bound to this activity's lifecycle and shows a toast for each value
        // posted under "10005".
        LiveEventBus.get<String>("10005").observe(this) {
            //手机定位开启或关闭
            showToast(this, "手机定位已被关闭")
        }
    }

    /**
     * Layout resource that onCreate inflates and binds.
     */
    abstract fun getLayoutId(): Int
    abstract fun init()

    override fun onDestroy() {
        super.onDestroy()
        // Removes the receiver registered in onCreate.
        unregisterReceiver(mBleReceiver)
    }

}

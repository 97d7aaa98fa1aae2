/*
 * Wraps a BLE vital-sign SDK client and a blood-pressure manager in one process-wide singleton
 * that scans for devices, connects to them, sends commands and passes device events on to the rest
 * of the app. init must run first, because it configures the client with connectListener and
 * creates bP5SManager. The connection callbacks fill or clear the three current-device LiveData
 * holders and register dataReceiver. dataReceiver then routes each reading by device model to a
 * local insert, a LiveEventBus post, or both. Scan results, connection stages, lead changes and
 * errors are all posted on string keys, and a subscriber must use the same key and payload class
 * to receive them.
 */
package com.telravex.yjjkhealth.util

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.vivalnk.sdk.Callback
import com.vivalnk.sdk.CommandRequest
import com.vivalnk.sdk.DataReceiveListener
import com.vivalnk.sdk.VitalClient
import com.vivalnk.sdk.ble.BluetoothConnectListener
import com.vivalnk.sdk.ble.BluetoothScanListener
import com.vivalnk.sdk.common.ble.connect.BleConnectOptions
import com.vivalnk.sdk.common.ble.scan.ScanOptions
import com.vivalnk.sdk.common.ble.utils.BluetoothUtils
import com.vivalnk.sdk.device.bp5s.BP5SManager
import com.vivalnk.sdk.model.Device
import com.vivalnk.sdk.model.DeviceModel
import com.vivalnk.sdk.model.SampleData
import com.vivalnk.sdk.repository.local.database.DatabaseManager
import com.vivalnk.sdk.repository.local.database.VitalData
import com.vivalnk.sdk.repository.local.database.VitalDevice
import com.telravex.yjjkhealth.base.log
import com.telravex.yjjkhealth.home.bean.BloodO2Data
import com.telravex.yjjkhealth.home.bean.EcgLeadBean
import com.telravex.yjjkhealth.mine.bean.DeviceBean
import java.io.IOException

/**
 * As an object, the listeners and LiveData below are single shared instances, so every connected
 * device reports through the same callbacks.
 */
object DeviceManager {
    /**
     * Assigned only in init, so calling any blood-pressure method before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bP5SManager: BP5SManager

    /**
     * Each holder is set to DeviceBean(device) on connect and to DeviceBean(null) on disconnect;
     * onConnected and onDisconnected choose which holder applies. These updates use setValue,
     * which LiveData only allows on the main thread.
     */
    val currentEcgDevice = MutableLiveData<DeviceBean>()
    val currentO2Device = MutableLiveData<DeviceBean>()
    val currentBPDevice = MutableLiveData<DeviceBean>()

    //扫描回调
    private val scanListener: BluetoothScanListener = object : BluetoothScanListener {
        override fun onStart() {}
        // Null results are dropped. Every other result is posted as it arrives, with no
        // de-duplication here.
        override fun onDeviceFound(device: Device?) {
            device?.let {
                LiveEventBus.get("20001", Device::class.java)
                    .post(device)
            }
        }

        // The payload is always true, so it signals only that the scan ended and carries no
        // success flag.
        override fun onStop() {
            LiveEventBus.get("20003", Boolean::class.java)
                .post(true)
        }
    }

    //设备数据回调
    private val dataReceiver: DataReceiveListener = object : DataReceiveListener {
        // Routes one reading by model: a BP5S map is posted unchanged, a Checkme_O2 map is wrapped
        // in BloodO2Data, and any other model's map must hold a SampleData under "data", which is
        // stored and posted. The three model tests exclude each other, so exactly one branch runs
        // per call.
        override fun onReceiveData(device: Device?, map: Map<String, Any>?) {
            // Runs before the null check, so every callback is serialised with a new Gson instance
            // and logged, even when device is null.
            log(msg = "走了onReceiveData  " + Gson().toJson(map))
            if (device == null) return
            map?.let {
                if (device.model != DeviceModel.BP5S && device.model != DeviceModel.Checkme_O2) {
                    //不是BP5S和血氧设备
                    val sampleData = it["data"] as SampleData
                    // This insert into the SDK database is separate from the allowSaveDataToDB
                    // option set in init.
                    DatabaseManager.getInstance().dataDAO.insert(VitalData(sampleData))
                    LiveEventBus.get("10113", SampleData::class.java)
                        .post(sampleData)
                }
                if (device.model == DeviceModel.Checkme_O2) {
                    //血氧设备
                    val bloodOData = BloodO2Data(device, it)
                    LiveEventBus.get("10115", BloodO2Data::class.java)
                        .post(bloodOData)
                }
                if (device.model == DeviceModel.BP5S) {
                    //血压设备
                    LiveEventBus.get("10117", Map::class.java)
                        .post(it)
                }
            }
        }

        // The lead event is built and posted for every model. Only devices that are neither O2 nor
        // BP5S have their real-time stream switched: lead on opens it and lead off closes it. A
        // failure of either command is only logged.
        override fun onLeadStatusChange(device: Device?, isLeadOn: Boolean) {
            device?.let {
                val ecgLeadBean = EcgLeadBean(it, isLeadOn)
                if (device.model != DeviceModel.Checkme_O2 && device.model != DeviceModel.BP5S) {
                    if (isLeadOn) {
                        openRTSData(it, object : Callback {
                            override fun onError(code: Int, msg: String?) {
                                log(msg = "打开心电实时数据失败：${code}    ${msg}")
                            }
                        })
                    } else {
                        closeRTSData(it, object : Callback {
                            override fun onError(code: Int, msg: String?) {
                                log(msg = "关闭心电实时数据失败：${code}    ${msg}")
                            }
                        })
                    }
                }
                LiveEventBus.get("10114", EcgLeadBean::class.java)
                    .post(ecgLeadBean)
            }
        }

        override fun onDeviceInfoUpdate(device: Device?, info: MutableMap<String, Any>?) {

        }

        override fun onBatteryChange(device: Device?, battery: MutableMap<String, Any>?) {

        }
    }

    //设备连接的回调
    private val connectListener: BluetoothConnectListener = object : BluetoothConnectListener {
        // Posts and logs the resumed device, then returns false to the SDK in every case.
        override fun onResume(device: Device?): Boolean {
            device?.let {
                LiveEventBus.get("10100", Device::class.java)
                    .post(it)
            }
            log(msg = "设备重连了：onResume    " + Gson().toJson(device))
            return false
        }

        override fun onStart(device: Device?) {
            log(msg = "DeviceManager:=> onStart   设备开始连接====" + Gson().toJson(device))
            device?.let {
                LiveEventBus.get("10103", Device::class.java).post(it)
            }
        }

        override fun onStartScan(device: Device?) {
            log(msg = "DeviceManager:=> onStartScan   开始扫描设备====" + Gson().toJson(device))
        }

        // connect also registers dataReceiver before it connects, so for devices connected that
        // way this call repeats the same registration.
        override fun onServiceReady(device: Device?) {
            device?.let {
                VitalClient.getInstance().registDataReceiver(it, dataReceiver) //注册设备数据回调
            }
        }

        override fun onStopScan(device: Device?) {
            log(msg = "DeviceManager:=> onStopScan   停止扫描设备====" + Gson().toJson(device))
        }

        // Saves the device to the SDK database, then opens real-time data for devices that are
        // neither O2 nor BP5S. That command's Callback overrides nothing, so its result is
        // ignored. Readiness is posted last. onDisconnected deletes the saved row by id.
        override fun onDeviceReady(deviceIn: Device?) {
            log(msg = "设备准备就绪 onDeviceReady --》" + Gson().toJson(deviceIn))
            deviceIn?.let {
                DatabaseManager.getInstance().deviceDAO.insert(VitalDevice(deviceIn))
                if (it.model != DeviceModel.Checkme_O2 && it.model != DeviceModel.BP5S) {
                    openRTSData(it, object : Callback {
                    })
                }
                LiveEventBus.get("10116", Device::class.java)
                    .post(it)
            }
        }

        //开始连接后，成功前
        override fun onConnecting(device: Device?) {
            log(msg = "DeviceManager:=> onConnecting  正在连接设备====" + Gson().toJson(device))
            device?.let {
                LiveEventBus.get("10104", Device::class.java).post(it)
            }
        }

        // The O2 holder is chosen by model. For any other device, a name containing "BP5" selects
        // currentBPDevice and any other name selects currentEcgDevice. So a BP5S device is
        // recognised here by its name, whereas dataReceiver recognises it by its model.
        override fun onConnected(device: Device?) {
            device?.let {
                if (it.model == DeviceModel.Checkme_O2) {
                    currentO2Device.value = DeviceBean(it)
                } else {
                    if (it.name.contains("BP5")) {
                        currentBPDevice.value = DeviceBean(it)
                    } else {
                        currentEcgDevice.value = DeviceBean(it)
                    }
                }
                LiveEventBus.get("10106", Device::class.java).post(it)
                log(msg = "DeviceManager:=> onConnected  设备已连接====" + Gson().toJson(device))
            }
        }

        // The retry count, the current attempt number and the timeout are only received here. Each
        // attempt logs the device and posts it.
        override fun onRetryConnect(
            device: Device?,
            totalRetryCount: Int,
            currentCount: Int,
            timeout: Long,
        ) {
            log(msg = "DeviceManager:=> onRetryConnect   尝试次数重新连接====" + Gson().toJson(device))
            device?.let {
                LiveEventBus.get("10107", Device::class.java).post(it)
            }
        }

        override fun onTryRescanning(device: Device?) {
            log(msg = "尝试重新扫描 onTryRescanning --》" + Gson().toJson(device))
        }

        override fun onDisConnecting(device: Device?, isForce: Boolean) {
            log(msg = "DeviceManager:=> onDisConnecting  正在断开设备====" + Gson().toJson(device))
            device?.let {
                LiveEventBus.get("10108", Device::class.java).post(it)
            }
        }

        // Uses the same choice as onConnected, so the holder filled on connect is the one cleared
        // here. It then deletes the device row by id and posts the event. isForce has no effect.
        override fun onDisconnected(device: Device?, isForce: Boolean) {
            log(msg = "DeviceManager:=> onDisconnected  设备已断开====" + Gson().toJson(device))
            device?.let {
                if (it.model == DeviceModel.Checkme_O2) {
                    currentO2Device.value = DeviceBean(null)
                } else {
                    if (it.name.contains("BP5")) {
                        currentBPDevice.value = DeviceBean(null)
                    } else {
                        currentEcgDevice.value = DeviceBean(null)
                    }
                }
                DatabaseManager.getInstance().deviceDAO.delete(it.id)
                LiveEventBus.get("10109", Device::class.java).post(it)
            }
        }

        // The log line runs even when device is null, but the event is posted only for a known
        // device. Its payload is one string that joins the device JSON, the code and the message.
        override fun onError(device: Device?, code: Int, msg: String?) {
            log(msg = "DeviceManager-->onError: " + device.toString() + " code:" + code + "  msg:" + msg)
            device?.let {
                val errorInfo =
                    Gson().toJson(device) + "错误码：" + code + "错误信息：" + msg
                LiveEventBus.get("10110", String::class.java).post(errorInfo)
            }
        }

        override fun onTryReconnect(device: Device?) {
            log(msg = "DeviceManager:=> onTryReconnect  尝试重新连接设备====" + Gson().toJson(device))
        }
    }

    /**
     * Call once, before any scan, connect or blood-pressure call. The order is: database manager,
     * then the client with connectListener set as its resume listener, then the blood-pressure
     * manager, which reads a PEM asset through its own context. If opening the asset throws
     * IOException, the stack trace is printed and bP5SManager exists but its init is never called.
     */
    fun init(app: Application) {
        DatabaseManager.getInstance().init(app.applicationContext, "FLAG_USE_ROOM")
        val builder = VitalClient.Builder()
            .setConnectResumeListener(connectListener)
            .allowSaveDataToDB(true)
            .allowUploadDataToCloud(true)
            .setAutoStartSampling(true) //自动开启采样
            .grantNetworkInfo(true) //允许获取网络信息
            .grantLocationInfo(true) //允许获取位置信息
            .allowForceClockSyncOnceConnected(true) //是否在第一次连接成功后进行时钟同步
        VitalClient.getInstance().init(app.applicationContext, builder)
        bP5SManager = BP5SManager(app)
        try {
            val inputStream = bP5SManager.mContext.assets.open("com_telravex_yjjkhealth_android.pem")
            bP5SManager.init(object : Callback {}, inputStream)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    //打开接收实时数据
    fun openRTSData(device: Device, callback: Callback) {
        val requestOpenRTSData = CommandRequest.Builder()
            .setTimeout(3000)
            .setType(2016)
            .addParam("open", true)
            .build()
        VitalClient.getInstance().execute(device, requestOpenRTSData, callback)
    }

    //关闭接收实时数据
    fun closeRTSData(device: Device, callback: Callback) {
        val requestCloseRTSData = CommandRequest.Builder()
            .setTimeout(3000)
            .setType(2016)
            .addParam("open", false)
            .build()
        VitalClient.getInstance().execute(device, requestCloseRTSData, callback)
    }


    //扫描设备
    fun startScan() {
        val options: ScanOptions = ScanOptions.Builder()
            .setTimeout(30000)
            .setEnableLog(true)
            .build()
        VitalClient.getInstance().startScan(options, scanListener)
    }

    //停止扫描设备
    fun stopScan() {
        // Passes the same scanListener instance that startScan registered.
        VitalClient.getInstance().stopScan(scanListener)
    }

    /**
     * Returns the SDK's Bluetooth status code unchanged, for callers to interpret.
     */
    fun checkBle(): Int {
        return VitalClient.getInstance().checkBle()
    }

    //心电设备检测采集器状态
    fun checkPathStatus(device: Device, callback: Callback) {
        val leadOffActionRequest = CommandRequest.Builder()
            .setType(1017)
            .build()
        VitalClient.getInstance().execute(device, leadOffActionRequest, callback)
    }

    //连接设备，已连接时只发通知
    fun connect(device: Device, retry: Int, context: Context) {
        if (BluetoothUtils.isDeviceConnected(context.applicationContext, device.id)) {
            LiveEventBus.get("10111", Device::class.java)
                .post(device)
        } else {
            val options = BleConnectOptions.Builder()
                .setConnectRetry(retry)
                .setConnectTimeout(10000)
                .setAutoConnect(true)
                .build()
            val instance = VitalClient.getInstance()
            instance.registDataReceiver(device, dataReceiver)
            instance.connect(device, options, connectListener)
        }
    }

    //连接最后一个连接的设备
    fun connectLastDevice() {
        VitalClient.getInstance().connectLastDevice()
    }

    //断开连接
    fun disConnectDevice(device: Device) {
        VitalClient.getInstance().disconnect(device)
    }

    /**
     * This overload takes no device and disconnects every device through disconnectAll.
     */
    fun disConnectDevice() {
        VitalClient.getInstance().disconnectAll()
    }

    //开启采样模式
    fun startSampling(device: Device, callback: Callback) {
        // Only this command sets a 3000 ms timeout; stopSampling and shutDown leave the timeout
        // unset.
        val requestStartSample = CommandRequest.Builder()
            .setTimeout(3000)
            .setType(1009).build()
        VitalClient.getInstance().execute(device, requestStartSample, callback)
    }

    //关闭采样
    fun stopSampling(device: Device, callback: Callback) {
        val requestStopSample = CommandRequest.Builder()
            .setType(1010).build()
        VitalClient.getInstance().execute(device, requestStopSample, callback)
    }

    //关闭设备
    fun shutDown(device: Device, callback: Callback) {
        val requestShutDown = CommandRequest.Builder()
            .setType(1011).build()
        VitalClient.getInstance().execute(device, requestShutDown, callback)
    }

    //获取血氧设备信息
    fun checkO2DeviceInfo(device: Device, callback: Callback) {
        val requestOxiData = CommandRequest.Builder()
            .setType(1018).build()
        VitalClient.getInstance().execute(device, requestOxiData, callback)
    }

    //血压开始测量
    fun startMeasure(device: Device, callBack: (Map<String, Any>) -> Unit, error: (Int, String) -> Unit) {
        // Turns the SDK Callback into two lambdas. A null result map is dropped, so callBack is
        // never given null, and in that case it is not called at all.
        bP5SManager.startMeasure(device, object : Callback {
            override fun onComplete(data: Map<String, Any>?) {
                data?.let { callBack(it) }
            }

            override fun onError(code: Int, msg: String) {
                error(code, msg)
            }
        })
    }

    //获取采集器的版本信息
    fun getEcgPathVersion(device: Device, callback: Callback) {
        // Sets a 3000 ms timeout and passes the result straight to the caller's callback.
        val requestVersion = CommandRequest.Builder()
            .setType(1016)
            .setTimeout(3000)
            .build()
        VitalClient.getInstance().execute(device, requestVersion, callback)
    }

    //血压停止测量
    fun stopMeasure(device: Device) {
        // The caller gets no result: the completed map is only logged, and onError just calls the
        // Callback default.
        bP5SManager.stopMeasure(device, object : Callback {
            override fun onComplete(data: Map<String, Any>?) {
                log(msg = "DeviceManger: stopMeasure -> " + Gson().toJson(data))
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
            }
        })
    }

    //获取血压设备电池信息
    fun getBpDeviceBattery(device: Device, callback: Callback) {
        // Passes the call straight to bP5SManager, so it needs init to have run first.
        bP5SManager.readDeviceBattery(device, callback)
    }

    //获取血压设备信息
    fun getBpDeviceInfo(device: Device, callback: Callback) {
        // Like getBpDeviceBattery, it needs bP5SManager, which is assigned in init.
        bP5SManager.readDeviceInfo(device, callback)
    }
}

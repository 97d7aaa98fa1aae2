/*
 * Runs the home dashboard for the selected member. It shows live readings from a temperature
 * patch, an ECG patch, a pulse oximeter, an oximeter ring, a blood-pressure meter and a sleep
 * belt. Device managers and SDK callbacks publish events on LiveEventBus keys; observerLiveData,
 * observerBleTemp and observerO2Ring subscribe to them, write the values into the binding, upload
 * them through EquipmentViewModel and raise warning popups when stored limits are crossed outside
 * a quiet window. Blinking tip animators mark a device that is connected but has not yet sent
 * data, and they are cancelled when the first value arrives. Activity-result launchers are
 * registered in onAttach, the UI is wired in init, and the observeForever subscriptions are
 * removed again in onDestroyView.
 */
package com.telravex.yjjkhealth.home

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.RelativeGuide
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.sleepace.sdk.core.heartbreath.domain.HistoryData
import com.sleepace.sdk.domain.BleDevice
import com.vivalnk.model.DeviceInfo
import com.vivalnk.model.TemperatureInfo
import com.vivalnk.sdk.Callback
import com.vivalnk.sdk.device.bp5s.ResultEnum
import com.vivalnk.sdk.model.Device
import com.vivalnk.sdk.model.DeviceModel
import com.vivalnk.sdk.model.SampleData
import com.vivalnk.sdk.open.BaseLineRemover
import com.vivalnk.sdk.repository.local.database.VitalData
import com.vivalnk.vdireader.VDIType
import com.telravex.yjjkhealth.BR
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseFragment
import com.telravex.yjjkhealth.base.IAdapter
import com.telravex.yjjkhealth.base.getValueFromSp
import com.telravex.yjjkhealth.base.log
import com.telravex.yjjkhealth.base.openDetailSettings
import com.telravex.yjjkhealth.base.permissionIsOk
import com.telravex.yjjkhealth.base.result
import com.telravex.yjjkhealth.base.saveValueToSp
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.base.turnTo
import com.telravex.yjjkhealth.databinding.DialogSwitchUserTipsBinding
import com.telravex.yjjkhealth.databinding.FragmentHomeBinding
import com.telravex.yjjkhealth.databinding.ItemBottomEquipmentBinding
import com.telravex.yjjkhealth.device.BleWarnTask
import com.telravex.yjjkhealth.device.BpWarnTask
import com.telravex.yjjkhealth.device.DeviceTask
import com.telravex.yjjkhealth.device.EcgWarnTask
import com.telravex.yjjkhealth.device.O2WarnTask
import com.telravex.yjjkhealth.home.activity.BPSearchActivity
import com.telravex.yjjkhealth.home.activity.BleSearchActivity
import com.telravex.yjjkhealth.home.activity.EcgSearchActivity
import com.telravex.yjjkhealth.home.activity.O2FingerRingSearchActivity
import com.telravex.yjjkhealth.home.activity.O2SearchActivity
import com.telravex.yjjkhealth.home.activity.SleepBeltSearchActivity
import com.telravex.yjjkhealth.home.bean.BleTempDevice
import com.telravex.yjjkhealth.home.bean.BloodO2Data
import com.telravex.yjjkhealth.home.bean.BottomEquipmentBean
import com.telravex.yjjkhealth.home.bean.EcgLeadBean
import com.telravex.yjjkhealth.home.bean.O2RingDevice
import com.telravex.yjjkhealth.home.sleep.SleepActivity
import com.telravex.yjjkhealth.login.vm.EquipmentViewModel
import com.telravex.yjjkhealth.login.vm.UserViewModel
import com.telravex.yjjkhealth.mine.activity.NewMemberActivity
import com.telravex.yjjkhealth.mine.bean.MemberBean
import com.telravex.yjjkhealth.scan.QRBarScanActivity
import com.telravex.yjjkhealth.util.BeltManager
import com.telravex.yjjkhealth.util.BleManager
import com.telravex.yjjkhealth.util.DeviceManager
import com.telravex.yjjkhealth.util.O2RingDeviceManger
import com.telravex.yjjkhealth.util.RecyclerViewDataBinding
import com.telravex.yjjkhealth.view.BottomEquipListener
import com.telravex.yjjkhealth.view.BottomEquipmentDialog
import com.telravex.yjjkhealth.view.CenterDialogFragment
import com.telravex.yjjkhealth.view.O2RingKnockPop
import com.telravex.yjjkhealth.view.PermissionRequestPop
import com.telravex.yjjkhealth.view.ScanTureResultDialog
import com.telravex.yjjkhealth.view.TempConnectTipsDialog
import com.telravex.yjjkhealth.view.TopSwitchListener
import com.telravex.yjjkhealth.view.TopSwitchUserDialog
import com.telravex.yjjkhealth.view.ecg.LiveEcgScreen
import com.telravex.yjjkhealth.view.ecg.WarnDialog
import io.mega.megablelib.model.MegaBleDevice
import io.mega.megablelib.model.bean.MegaV2LiveSpoLive
import kotlin.jvm.internal.Ref

/**
 * Extends BaseFragment with FragmentHomeBinding; fmBinding, getLayoutId and the init(view) hook
 * belong to that base class.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Member whose id tags every upload and belt request. getUserList assigns it from the stored
     * current_user JSON or from the first sub-account, and because it is lateinit any upload
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var cUser: MemberBean
    /**
     * Created once, for the first ECG device, in initEcgRelate. setEcgData feeds raw samples into
     * it, and it passes the filtered ones to liveEcgScreen through onDataPop.
     */
    private var remover: BaseLineRemover? = null
    /**
     * Time of the last ECG upload or lead-on event. uploadEcgData sends only when 60 s have passed
     * since this time, so a lead-on event also pushes the next upload back.
     */
    private var ecgLastTime = 0L
    private lateinit var liveEcgScreen: LiveEcgScreen
    /**
     * The four warning popups are built once in initBasePopView and shown only from the matching
     * task's playMusic callback.
     */
    private lateinit var ecgDialog: BasePopupView
    private lateinit var bpDialog: BasePopupView
    private lateinit var o2Dialog: BasePopupView
    lateinit var tempDialog: BasePopupView
    /**
     * Blinking tip animators. Each one starts when its device connects and is cancelled when the
     * first value arrives or the device drops.
     */
    private lateinit var bmpDataAnimator: ObjectAnimator
    private lateinit var hrAnimator: ObjectAnimator
    private var bottomDialog: BasePopupView? = null
    /**
     * Asks for camera, storage and fine location before QR scanning; its callback scans only when
     * all three come back granted.
     */
    lateinit var launcherPermission: ActivityResultLauncher<Array<String>>
    /**
     * Registered at most once per fragment instance, on key 10000, with the fragment as lifecycle
     * owner.
     */
    private var tempObserver: Observer<DeviceInfo>? = null
    /**
     * Set when an ECG patch connects; showEcgDialog stays silent during the first 60 s after this
     * time.
     */
    private var connectEcgTime = 0L
    private lateinit var observerDis: Observer<String>
    private lateinit var observerLoOf: Observer<String>
    private lateinit var observerBtof: Observer<Boolean>
    private lateinit var observerEcgData: Observer<SampleData>
    private lateinit var observerO2Data: Observer<BloodO2Data>
    private lateinit var tempAnimator: ObjectAnimator
    private lateinit var bloodO2Animator: ObjectAnimator
    private lateinit var bpAnimator: ObjectAnimator
    /**
     * Time of the last blood-oxygen upload. The oximeter and the ring share it, so the two streams
     * together upload at most once a minute.
     */
    private var bloodO2Time = 0L
    private lateinit var observerBodyTemp: Observer<TemperatureInfo>
    /**
     * Blocks a second tap on the BP button from starting a parallel measurement. It is cleared by
     * checkCode and by the final ONLINE_RESULT_BP result.
     */
    private var isMeasure = false
    /**
     * topSwitch wraps topSwitchDialog in a popup that slides in from the top. Setting
     * topSwitchDialog to null lets initSwitchUserDialog rebuild both with a fresh member list.
     */
    var topSwitch: BasePopupView? = null
    var topSwitchDialog: TopSwitchUserDialog? = null
    val vm: UserViewModel by viewModels()
    private val equipVm: EquipmentViewModel by viewModels()
    private lateinit var launcherScan: ActivityResultLauncher<Intent>
    lateinit var requestPermission: ActivityResultLauncher<Array<String>>
    private val gson = Gson()
    /**
     * Id of the last tapped device tile. It is kept here so the permission callback can open the
     * matching search screen after the grant arrives.
     */
    private var chooseDeviceType = -1
    /**
     * True when the temperature connect was started from a QR scan. It decides whether the 60 s
     * connect timeout shows the rescan dialog or only a toast.
     */
    private var isScan = false
    /**
     * Serial number read from the scanned QR code. tempObserver connects the patch once discovery
     * reports this sn, and manual searches clear it first.
     */
    private var tempSn = ""
    /**
     * Popups and animators are created before observerLiveData and observerO2Ring, because their
     * callbacks call show, start and isRunning on these lateinit fields. The observers are
     * registered before connectLastDevice and connectLastBeltDevice run.
     */
    override fun init(view: View) {
        ImmersionBar.with(this).apply {
            titleBar(fmBinding.userLayout)
            init()
        }
        // Ties LiveData bound in the layout to the view's lifecycle, not to the fragment's.
        fmBinding.lifecycleOwner = viewLifecycleOwner
        fmBinding.add.setOnClickListener {
            showBottomDialog()
        }
        fmBinding.userImg.setOnClickListener {
            showSwitchDialog()
        }
        fmBinding.ecgView.showStandard(false)
        // vm.status and equipVm.status use the fragment as owner, so these observers last until
        // the fragment is destroyed, not only until the view is.
        vm.status.observe(this) { msg ->
            msg?.let { context?.showToast(it) }
        }
        equipVm.status.observe(this) {
            context?.showToast(it)
        }
        // Starts a BP measurement only when a BP device is current and no measurement is running.
        // Progress and results go to receiveBpData, errors go to checkCode.
        fmBinding.bpStart.setOnClickListener {
            val device = DeviceManager.currentBPDevice.value?.device
            if (device != null && !isMeasure) {
                isMeasure = true
                DeviceManager.startMeasure(device, {
                    receiveBpData(it)
                }, { code, msg ->
                    checkCode(code, msg)
                })
            }
        }
        initUserShow()
        showSleepStatus()
        initBasePopView(requireContext())
        initAnimator()
        observerLiveData()
        connectLastDevice()
        connectLastBeltDevice()
        getBleTempWarn()
        getUserHeartWarn()
        getUserBloodO2Warn()
        getUserBloodPressWarn()
        BeltManager.addBeltConnectListener(requireContext())
        addBeltStatus()
        initGuideView()
        observerO2Ring()
    }

    /**
     * Ends a failed BP measurement. isMeasure is released so the button works again, and the
     * button text and reading are reset. Only BPError0, BPError3, BPError4 and BPError13 produce a
     * toast; other codes are only logged.
     */
    fun checkCode(errCode: Int, msg: String?) {
        isMeasure = false
        if (errCode == ResultEnum.BPError0.code || errCode == ResultEnum.BPError4.code || errCode == ResultEnum.BPError3.code) {
            context?.showToast(getString(R.string.bp_measure_error))
        }
        if (errCode ==ResultEnum.BPError13.code) {
            context?.showToast(getString(R.string.bp_low_battery))
        }
        fmBinding.bpStart.text = getString(R.string.start_check)
        fmBinding.bloodPressureData.text = getString(R.string.no_data_text)
        log(TAG, "血量测量出错： $errCode ---$msg")
    }


    /**
     * tempAnimator differs from the others. After 60 s without a reading, the reader stops updates
     * and discovery and empties its patch list, and a scan-started connect then shows the failure
     * dialog.
     */
    private fun initAnimator() {
        bmpDataAnimator = getViewAnimator(fmBinding.bmpTip2)
        hrAnimator = getViewAnimator(fmBinding.heartRateTip2)
        tempAnimator = getTempViewAnimator(fmBinding.temperatureTip2){
            BleManager.reader.run {
                setPairingRssi(-110)
                stopTemperatureUpdate()
                stopDeviceDiscovery()
                // purgePDList can throw NullPointerException; it is caught and printed so the rest
                // of the timeout handling still runs.
                try {
                    purgePDList()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
            showTempDeviceConnectFailDialog()
        }
        bloodO2Animator = getViewAnimator(fmBinding.bloodOxygenTip2)
        bpAnimator = getViewAnimator(fmBinding.bloodPressureTip2)
    }


    private fun connectLastDevice() {
        DeviceManager.connectLastDevice()
    }

    /**
     * Restores the header from storage. The saved BP reading is shown only while the current BP
     * entry holds a device, and when currentBPDevice has no value at all the field is left
     * untouched.
     */
    private fun initUserShow() {
        //去vm获取用户列表
        getUserList()
        val lastBpData = context?.getValueFromSp("last_bp_measure","---")
        DeviceManager.currentBPDevice.value?.let {
            if (it.device != null) {
                fmBinding.bloodPressureData.text = lastBpData
            } else {
                fmBinding.bloodPressureData.text = "---"
            }
        }
    }

    /**
     * A sex of 0 shows the male icon and any other value the female one; allowHardware(false)
     * makes Coil decode a software bitmap.
     */
    fun setUser(user: MemberBean) {
        if (user.sex == 0) {
            fmBinding.userImg.load(R.drawable.icon_man){
                allowHardware(false)
            }
        } else {
            fmBinding.userImg.load(R.drawable.icon_woman){
                allowHardware(false)
            }
        }
        fmBinding.userName.text = user.userName
    }


    /**
     * 初始化切换用户弹框
     */
    private fun initSwitchUserDialog(data: List<MemberBean>?) {
        // Builds the popup only once; the add_member observer clears topSwitchDialog to force a
        // rebuild.
        if (topSwitchDialog != null) return
        topSwitchDialog = TopSwitchUserDialog(requireContext(), data, object : TopSwitchListener {
            override fun cancel() {
                topSwitch?.dismiss()
            }

            override fun switchUserListener(item: MemberBean) {
                // Switching user asks for confirmation, makes item the current member, then
                // reconnects the belt under the new member id.
                showExitDialog(SwitchUserListener(this@HomeFragment, item))
            }

            override fun addNewMember() {
                context?.let {
                    (it as AppCompatActivity).turnTo(NewMemberActivity::class.java)
                }
            }
        })
        topSwitch = XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .asCustom(topSwitchDialog)
    }

    /**
     * Reconnects the belt under member id after a user switch. A null device does nothing, and the
     * first callback uploads belt history.
     */
    fun loginBeltSwitchUser(id: Int, device: BleDevice?) {
        if (device != null) {
            BeltManager.connectDevice(requireContext(), device, id, {
                upBeltHistory()
            }, {
            })
        }
    }

    /**
     * Fetches the member's wake-up time. When it is non-null, belt history is requested from that
     * time (converted to Int) up to the current time in seconds and handed to BeltHistoryHandler.
     * A null time requests nothing.
     */
    private fun upBeltHistory() {
        equipVm.getWakeUpTime(cUser.id, {
            it?.let {
                BeltManager.getHistoryData(requireContext(), it.toInt(),(System.currentTimeMillis()/1000).toInt(),1, BeltHistoryHandler(this),{
                })
            }
        })
    }

    /**
     * Uploads only while the current belt device has a name. The end time adds 60 per humidity
     * sample to summary.startTime: start 1000 with 3 samples gives end 1180, and no samples gives
     * end equal to start.
     */
    fun uploadHistory(history: HistoryData) {
        BeltManager.currentDevice.value?.device?.deviceName?.let {
            val time = System.currentTimeMillis()
            val json = gson.toJson(history)
            var start = history.summary.startTime
            var end = start
            history.detail.humidity.forEach { _ ->
                end+=60
            }
            equipVm.uploadBeltMeasureData(cUser.id,it,time,json,start,end) {}
        }
    }

    private fun initBaseLineRemover(device: Device, liveEcgScreen: LiveEcgScreen) {
        remover = BaseLineRemover(device, object : BaseLineRemover.Listener {
            override fun onDataPop(device: Device, ecgData: SampleData) {
                liveEcgScreen.update(ecgData)
            }
        })
    }

    /**
     * Creates the bottom sheet lazily. The elvis branch runs when bottomDialog?.show() yields
     * null, as on the first call while bottomDialog is still null; it builds the popup, stores it
     * and shows it.
     */
    private fun showBottomDialog() {
        bottomDialog?.show() ?: {
            bottomDialog = XPopup.Builder(context)
                .asCustom(
                    context?.let {
                        BottomEquipmentDialog(it, object : BottomEquipListener {
                            override fun cancel() {
                                bottomDialog?.dismiss()
                            }

                            override fun goScan() {
                                // Scanning needs Bluetooth and location ready. checkBle has
                                // already told the user why when it fails, so the sheet stays
                                // open.
                                if (!checkBle()) {
                                    return
                                }
                                bottomDialog?.dismiss()
                                if (requireContext().permissionIsOk(Manifest.permission.CAMERA)
                                    && requireContext().permissionIsOk(Manifest.permission.READ_EXTERNAL_STORAGE)
                                    && requireContext().permissionIsOk(Manifest.permission.ACCESS_FINE_LOCATION)
                                ) {
                                    scanCode()
                                } else {
                                    // The first time (permission2 false) a pop explains the
                                    // request before GoScanAction launches it.
                                    if (!requireContext().getValueFromSp("permission2", false)) {
                                        showPermissionInfoPop(requireContext().getString(R.string.camera_permission_txt), GoScanAction(this@HomeFragment))
                                    } else {
                                        // Once permission2 is set, the request goes straight to
                                        // launcherPermission, and its callback scans only if
                                        // everything is granted.
                                        launcherPermission.launch(
                                            arrayOf(
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.ACCESS_FINE_LOCATION
                                            )
                                        )
                                    }
                                }
                            }

                            override fun initRecyclerview(rv: RecyclerView) {
                                initBottomRv(rv)
                            }
                        })
                    }
                )
            //初次先显示一下，初始化recycleview
            bottomDialog?.show()
        }.invoke()
    }

    /**
     * The pop cannot be closed by back, an outside touch or a drag, so it ends only through its
     * own controls; function is handed to it as the follow-up action.
     */
    private fun showPermissionInfoPop(string: String, function: () -> Unit) {
        val context = requireContext()
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(PermissionRequestPop(string, { function() }, context))
            .show()
    }

    /**
     * Each tile stores its id in chooseDeviceType before permissions are checked, so the later
     * launcher callback knows which search screen to open.
     */
    private fun initBottomRv(rv: RecyclerView) {
        rv.adapter = object : IAdapter<BottomEquipmentBean, ItemBottomEquipmentBinding>() {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_bottom_equipment
            }

            override fun getDataBRId(viewType: Int): Int {
                return BR.item
            }

            override fun convert(
                binding: ItemBottomEquipmentBinding,
                position: Int,
                t: BottomEquipmentBean?
            ) {
                t?.let { itm ->
                    binding.img.load(itm.img) {
                        allowHardware(false)
                    }
                    binding.itemLayout.setOnClickListener {
                        chooseDeviceType = itm.id
                        if (requireContext().permissionIsOk(Manifest.permission.READ_EXTERNAL_STORAGE) && requireContext().permissionIsOk(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            tuSearchActivity(chooseDeviceType)
                        } else {
                            // Same flow as scanning, but keyed on permission1 and without the
                            // camera permission.
                            if (!requireContext().getValueFromSp("permission1",false)) {
                                showPermissionInfoPop(requireContext().getString(R.string.collection_permission_txt), GoSearchAction(this@HomeFragment))
                            } else {
                                requestPermission.launch(
                                    arrayOf(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    )
                                )

                            }

                        }
                    }
                }
            }
        }
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Ids 0 to 5 from getBottomDialogData are the values tuSearchActivity switches on.
        RecyclerViewDataBinding.bindData(rv, getBottomDialogData())
    }

    /**
     * The reader resumes here and is suspended in onStop. The ring's live stream is reopened only
     * while a ring is still connected.
     */
    override fun onResume() {
        super.onResume()
        BleManager.reader.resume()
        if (O2RingDeviceManger.hasConnectDevice()) {
            O2RingDeviceManger.openO2v2Live()
        }
    }

    /**
     * Type 0 first drops the current temperature patch: posting its sn on 10014 makes observerDis
     * remove it from the reader and clear the reading. With no current patch, the tips dialog
     * opens instead of the search screen. A type outside 0 to 5 only closes the sheet.
     */
    private fun tuSearchActivity(type: Int) {
        bottomDialog?.dismiss()
        (context as AppCompatActivity?)?.run {
            when (type) {
                0 -> {
                    isScan = false
                    val sn = BleManager.currentDevice.value?.sn
                    if (sn.isNullOrEmpty()) {
                        showTempTipsDialog()
                    } else {
                        tempSn = ""
                        BleManager.reader.run {
                            stopTemperatureUpdate()
                            stopDeviceDiscovery()
                            try {
                                purgePDList()
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                            }
                            sn?.let {
                                LiveEventBus.get("10014", String::class.java).post(it)
                            }
                        }
                        turnTo(BleSearchActivity::class.java)
                    }
                }

                1 -> {
                    turnTo(EcgSearchActivity::class.java)
                }

                2 -> {
                    turnTo(O2SearchActivity::class.java)
                }
                3 -> {
                    //血氧仪戒指
                    turnTo(O2FingerRingSearchActivity::class.java)
                }

                4 -> {
                    turnTo(BPSearchActivity::class.java)
                }

                5 -> {
                    turnTo(SleepBeltSearchActivity::class.java)
                }
            }
        }

    }

    /**
     * Confirm repeats the patch reset from tuSearchActivity type 0 and then opens the search
     * screen; cancel only dismisses.
     */
    private fun showTempTipsDialog() {
        XPopup.Builder(requireContext())
            .asCustom(
                TempConnectTipsDialog(
                    requireContext(),
                    getString(R.string.connect_temp_tips),
                    cancelCallback = {
                        it.dismiss()
                    },
                    confirmCallback = {
                    tempSn = ""
                    BleManager.reader.run {
                        stopTemperatureUpdate()
                        stopDeviceDiscovery()
                        try {
                            purgePDList()
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                        BleManager.currentDevice.value?.sn?.let {
                            LiveEventBus.get("10014", String::class.java).post(it)
                        }
                    }
                    it.dismiss()
                    (requireActivity() as AppCompatActivity).turnTo(BleSearchActivity::class.java)
                }
            ))
            .show()
    }


    /**
     * Ids must match the branches in tuSearchActivity. Reordering the list only moves tiles, while
     * a changed id opens a different screen or none.
     */
    private fun getBottomDialogData(): MutableList<BottomEquipmentBean> {
        return mutableListOf(
            BottomEquipmentBean(0, R.drawable.icon_search_ble_tmp, "体温贴"),
            BottomEquipmentBean(1, R.drawable.icon_search_ecg, "心电贴"),
            BottomEquipmentBean(2, R.drawable.icon_search_o2, "血氧仪"),
            BottomEquipmentBean(3, R.drawable.icon_search_o2_finger_ring, getString(R.string.blood_o2_ring)),
            BottomEquipmentBean(4, R.drawable.icon_search_bp, "血压计"),
            BottomEquipmentBean(5, R.drawable.ic_sleep_small, "睡眠带")
        )
    }


    private fun showSwitchDialog() {
        topSwitch?.show()
    }

    /**
     * Observers registered here with observeForever outlive the view, so onDestroyView removes the
     * same instances; those registered through observer() end with the view lifecycle.
     */
    private fun observerLiveData() {
        // Key 10004 clears every reading, whatever Boolean value arrives.
        observerBtof = Observer {
            fmBinding.temperatureData.text = "---"
            fmBinding.bmpData.text = "---"
            fmBinding.bloodOxygenData.text = "---"
            fmBinding.heartRateData.text = "---"
            fmBinding.bloodPressureData.text = "---"
        }
        LiveEventBus.get("10004", Boolean::class.java).observeForever(observerBtof)
        // Key 10005 clears only the temperature reading and tells the user that location is off.
        observerLoOf = Observer {
            fmBinding.temperatureData.text = "---"
            context?.showToast("手机定位已被关闭")
        }
        LiveEventBus.get("10005", String::class.java).observeForever(observerLoOf)


        // Key 10014 carries a patch sn. Warnings stop, the sn leaves the reader's list and the
        // current device becomes an empty BleTempDevice, so tuSearchActivity afterwards sees an
        // empty sn.
        observerDis = Observer {
            BleWarnTask.cancelTask()
            BleManager.reader.removePDList(it)
            BleManager.currentDevice.value = BleTempDevice(null, "", 0)
            fmBinding.temperatureData.text = "---"
        }
        LiveEventBus.get("10014", String::class.java).observeForever(observerDis)

        observer("10112", Device::class.java) {
            context?.let { ctx ->
                DeviceManager.connect(it, 6, ctx)
            }
        }

        // A member was added: the list is fetched again and the switch popup is rebuilt from it.
        observer("add_member", Boolean::class.java) {
            vm.getSubAccount {
                topSwitchDialog = null
                initSwitchUserDialog(vm.subCountList.value)
            }
        }

        // Also cancels the heart-rate, breathing, oxygen and BP tips; the temperature tip keeps
        // running.
        observer("10116", Device::class.java) {
            //心电贴连接成功 发送sampling
            initEcgRelate(it)
            if (bmpDataAnimator.isRunning) {
                bmpDataAnimator.cancel()
            }
            if (hrAnimator.isRunning) {
                hrAnimator.cancel()
            }
            if (bloodO2Animator.isRunning) {
                bloodO2Animator.cancel()
            }
            if (bpAnimator.isRunning) {
                bpAnimator.cancel()
            }
            ifNeedStartSampling(it)
        }

        //心电数据
        observerEcgData = Observer {
            // A null sample sets both ECG fields to 0; lead-off also clears the trace; flash
            // samples are only logged.
            if (it == null) {
                fmBinding.heartRateData.text = "0"
                fmBinding.bmpData.text = "0"
            } else {
                if (it.isLeadOn) {
                    if (!it.isFlash){
                        // A live sample goes through the remover into the trace, is checked
                        // against the warning limits and the upload throttle, and then its hr and
                        // truncated rr are shown.
                        setEcgData(it)
                        showEcgDialog(it)
                        uploadEcgData(it)
                        if (bmpDataAnimator.isRunning) {
                            bmpDataAnimator.cancel()
                        }
                        if (hrAnimator.isRunning) {
                            hrAnimator.cancel()
                        }
                        fmBinding.heartRateData.text = it.hr.toString()
                        fmBinding.bmpData.text = it.rr.toInt().toString()
                    } else {
                        log(msg = "不是实时数据：${it.isFlash}")
                    }
                } else {
                    fmBinding.heartRateData.text = "0"
                    fmBinding.bmpData.text = "0"
                    liveEcgScreen.clear()
                }
            }
        }
        LiveEventBus.get("10113", SampleData::class.java).observeForever(observerEcgData)

        observer("10114", EcgLeadBean::class.java) {
            //心电导联状态回调
            if (!it.leadOn) {
                //心电贴设备脱落
                context?.showToast("心电贴设备已离开身体")
                fmBinding.heartRateData.text = "0"
                fmBinding.bmpData.text = "0"
            } else {
                // Resetting ecgLastTime on lead-on delays the next ECG upload by at least 60 s.
                ecgLastTime = System.currentTimeMillis()
            }
        }

        // Key 10104 starts the waiting tips chosen by device type; see showAnimation.
        observer("10104", Device::class.java) {
            it.showAnimation()
        }

        //血氧实时数据
        observerO2Data = Observer {
            // Values are cast straight out of an untyped map, so a missing or differently typed
            // entry throws here.
            val map = it.map
            val pr = map["pr"] as Int
            val battery = map["battery"] as Int
            val pi = map["pi"] as Float
            val spo2 = map["spo2"] as Int
            // A pr of 0xff skips the warning check and upload and shows 0. Heart rate is written
            // only while no ECG device is current, so the ECG value wins whenever both are
            // connected.
            if (pr != 0xff) {
                val data = it.map["data"] as VitalData
                showO2WarnDialog(spo2, data.time)
                uploadBloodO2Data(it.device.id, pr, battery, pi, spo2)
                fmBinding.bloodOxygenData.text = spo2.toString()
                if (DeviceManager.currentEcgDevice.value?.device == null) {
                    fmBinding.heartRateData.text = pr.toString()
                }
            } else {
                fmBinding.bloodOxygenData.text = "0"
                if (DeviceManager.currentEcgDevice.value?.device == null) {
                    fmBinding.heartRateData.text = "0"
                }
            }

        }
        LiveEventBus.get("10115", BloodO2Data::class.java).observeForever(observerO2Data)

        // Picks the device by model first, then by a BP5 name, and treats every other device as
        // the ECG patch.
        observer("10109", Device::class.java) {
            //设备断开后重置显示
            if (it.model == DeviceModel.Checkme_O2) {
                fmBinding.bloodOxygenData.text = "---"
                if (DeviceManager.currentEcgDevice.value?.device == null) {
                    fmBinding.heartRateData.text = "---"
                }
            } else {
                if (it.name.contains("BP5")) {
                    fmBinding.bloodPressureData.text = "---"
                } else {
                    //bmp
                    fmBinding.bmpData.text = "---"
                    // The screen exists only once an ECG patch has connected.
                    if (::liveEcgScreen.isInitialized) liveEcgScreen.clear()
                    // Heart rate falls back to --- only when no oximeter is left to supply it.
                    if (DeviceManager.currentO2Device.value?.device == null) {
                        fmBinding.heartRateData.text = "---"
                    }
                }
            }
        }
        observerBleTemp()
    }

    /**
     * Runs for every model except Checkme_O2 and BP5S. The screen and the remover are created once
     * and stay bound to the first ECG device; later connects reuse them.
     */
    private fun initEcgRelate(it: Device?) {
        it?.let { device ->
            connectEcgTime = System.currentTimeMillis()
            if (device.model != DeviceModel.Checkme_O2 && device.model != DeviceModel.BP5S) {
                fmBinding.heartRateData.text = "0"
                fmBinding.bmpData.text = "0"
                if (!::liveEcgScreen.isInitialized) {
                    liveEcgScreen =
                        LiveEcgScreen(requireContext(), device, fmBinding.ecgView)
                    liveEcgScreen.setDrawDirection(1)
                    liveEcgScreen.showStandard(false)
                    liveEcgScreen.showMarkPoint(true)
                }
                if (remover == null) {
                    initBaseLineRemover(device, liveEcgScreen)
                }
            }
        }
    }

    /**
     * 心率/RR异常预警
     */
    private fun showEcgDialog(sampleData: SampleData) {
        // Limits are read from preferences for every sample. Warnings are off unless ecg_open_warn
        // is set, unset limits read as 0 and the interval reads as 1 minute.
        val ecgOpenWarn = context?.getValueFromSp("ecg_open_warn",false) ?: false
        val highRate = context?.getValueFromSp("high_ecg_hr",0) ?: 0
        val lowRate = context?.getValueFromSp("low_ecg_hr",0) ?: 0
        val highRR = context?.getValueFromSp("high_ecg_rr",0) ?: 0
        val lowRR = context?.getValueFromSp("low_ecg_rr",0) ?: 0
        val time = context?.getValueFromSp("ecg_interval_time",1) ?: 1
        if (!ecgOpenWarn) {
            return
        } else {
            // Two quiet windows apply: the first 60 s after the patch connected, and interval
            // minutes after the last stopped alarm. With interval 2, a sample less than 120 000 ms
            // after lastStopTime stays silent.
            if (sampleData.time - connectEcgTime <= 60 * 1000) return
            if (sampleData.time - EcgWarnTask.lastStopTime <= (time*60*1000L)) return
           // An hr or rr outside its low-to-high range alarms. rr is truncated to Int first, so
           // 59.9 counts as 59.
           if (sampleData.hr < lowRate || sampleData.hr > highRate || sampleData.rr.toInt()< lowRR||sampleData.rr.toInt() >highRR) {
                EcgWarnTask.playMusic{
                    ecgDialog.show()
                }
            }
        }

    }

    /**
     * 如果预警值时间间隔与上一次预警时间间隔超过阈值范围
     * 可进行报警
     */
    private fun showO2WarnDialog(o2: Int, currentDataTime: Long) {
        // The limit and interval come from O2WarnTask, with fallbacks of 0 and 1 minute; at limit
        // 0 only an SpO2 of 0 or less alarms. The oximeter passes the sample's own time and the
        // ring passes the current time.
        val warn = O2WarnTask.o2Warn.value?:0
        val time = O2WarnTask.time.value?:1
        if (currentDataTime - O2WarnTask.lastStopTime <= time * 60 * 1000) return


        if (o2 <= warn) {
            O2WarnTask.playMusic{
                o2Dialog.show()
            }
        }
    }


    /**
     * hasBp5 is true when an ECG device is current and hasBmp when an oximeter is. Whichever of
     * them already supplies heart rate stops hrAnimator from starting. An oximeter connect
     * disconnects the ring, just as O2_RING_START disconnects the oximeter.
     */
    private fun Device.showAnimation() {
        val hasBp5 = DeviceManager.currentEcgDevice.value?.device != null
        val hasBmp = DeviceManager.currentO2Device.value?.device != null
        val hasO2Ring = O2RingDeviceManger.currentDevice.value != null
        when (model) {
            DeviceModel.Checkme_O2 -> {
                if (hasO2Ring) {
                    O2RingDeviceManger.disconnect()
                }
                if (hasBp5){
                    bloodO2Animator.start()
                } else{
                    bloodO2Animator.start()
                    hrAnimator.start()

                }
            }

            DeviceModel.BP5S -> bpAnimator.start()

            else -> {
                if (hasBmp){
                    bmpDataAnimator.start()
                } else {
                    bmpDataAnimator.start()
                    hrAnimator.start()
                }
            }
        }
    }


    /**
     * DeviceManager.checkPathStatus reports to StartSamplingIfIdle, which is built for this
     * device.
     */
    private fun ifNeedStartSampling(device: Device) {
        DeviceManager.checkPathStatus(device, StartSamplingIfIdle(device))
    }

    /**
     * Pairs with the resume call in onResume.
     */
    override fun onStop() {
        super.onStop()
        BleManager.reader.suspend()
    }

    /**
     * A repeated sn is ignored. Otherwise the old sn is posted on 10014 so observerDis drops it,
     * the new patch is added and starts updating, and tempAnimator counts the 60 s timeout.
     */
    private fun observerBleTemp() {
        observer("10013", String::class.java) {
            //连接指定温度设备
            if (BleManager.currentDevice.value?.sn == it) return@observer
            BleManager.currentDevice.value?.sn?.let { oldSn ->
                LiveEventBus.get<String>("10014").post(oldSn)
            }
            BleManager.reader.addPDList(it)
            BleManager.reader.startTemperatureUpdate()
            tempAnimator.start()
        }


        // The first reading ends the connect wait and stops discovery. Every reading is uploaded
        // and shown after rounding through result(1).
        observerBodyTemp = Observer {
            if (tempAnimator.isRunning) {
                tempAnimator.cancel()
                BleManager.reader.stopDeviceDiscovery()
            }
            // tempWarn must already hold a value, because !! throws otherwise; a limit of 0
            // disables the alarm. An interval of 0 or null becomes 1 minute.
            val tempWarn = BleWarnTask.tempWarn.value!!.toFloat()
            val time = BleWarnTask.time.value?.takeIf { it != 0 } ?: 1
            upLoadTempData(it)
            val temp = it.rawTemperature.result(1)
            log(msg = "温度是：$temp 预警温度是 ：$tempWarn")
            fmBinding.temperatureData.text = temp.toString()
            val currentTime = System.currentTimeMillis()
            // No alarm within the quiet window after the last dismissed warning. Example: time 1
            // gives 60 000 ms.
            if (currentTime -BleWarnTask.lastStopTime <= time * 60 * 1000) return@Observer
            // Only a reading strictly above the limit alarms: with limit 37.5, a reading of 37.5
            // stays silent and 37.6 alarms.
            if (tempWarn != 0f && temp > tempWarn) {
                BleWarnTask.playMusic {
                    tempDialog.show()
                }
            }
        }
        LiveEventBus.get("10001", TemperatureInfo::class.java)
            .observeForever(observerBodyTemp)


        // Key 10000 reports discovered patches. The one whose sn equals the scanned tempSn is
        // added, starts updating and ends discovery.
        if (tempObserver == null) {
            tempObserver = Observer<DeviceInfo> {
                if (it.sn == tempSn) {
                    BleManager.reader.run {
                        addPDList(tempSn)
                        startTemperatureUpdate()
                        stopDeviceDiscovery()
                    }
                }
            }
            LiveEventBus.get<DeviceInfo>("10000")
                .observe(this, tempObserver!!)
        }
    }


    /**
     * Flash samples never reach the remover, and samples that arrive before the remover exists are
     * dropped.
     */
    private fun setEcgData(data: SampleData?) {
        if (remover != null && data != null) {
            if (!data.isFlash)
                remover!!.handle(data)
        }
    }


    /**
     * Stops the ECG real-time stream, frees the trace and the popups, and removes each
     * observeForever observer and the belt listener by the same instance that was registered.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        DeviceManager.currentEcgDevice.value?.device?.let {
            DeviceManager.closeRTSData(it, object : Callback {})
        }
        if (::liveEcgScreen.isInitialized) {
            liveEcgScreen.destroy()
        }
        topSwitch?.destroy()
        bottomDialog?.destroy()
        LiveEventBus.get("10004", Boolean::class.java).removeObserver(observerBtof)
        LiveEventBus.get("10005", String::class.java).removeObserver(observerLoOf)
        LiveEventBus.get("10014", String::class.java).removeObserver(observerDis)
        LiveEventBus.get("10113", SampleData::class.java).removeObserver(observerEcgData)
        LiveEventBus.get("10115", BloodO2Data::class.java).removeObserver(observerO2Data)
        LiveEventBus.get("10001", TemperatureInfo::class.java).removeObserver(observerBodyTemp)
        BeltManager.removeBeltStartAndEndListener(requireContext(),statusListener)
    }

    /**
     * 去vm获取用户列表 更新user
     */
    private fun getUserList() {
        // A stored current_user is shown immediately. The server list is fetched next, and only
        // when nothing was stored does its first entry become the current user and get saved. In
        // both cases the switch popup is built from that list.
        val userStr = context?.getValueFromSp("current_user", "")
            val userState = userStr?:""
            if (userState.isNotEmpty() && userState.isNotEmpty()) {
                cUser = Gson().fromJson(userState, MemberBean::class.java)
                if (cUser.userName.isNotEmpty()) {
                    setUser(cUser)
                }
            }
        vm.getSubAccount {
            val list = vm.subCountList.value
            if (userState.isEmpty() && list != null) {
                list.firstOrNull()?.let { user ->
                    cUser = user
                    val json = Gson().toJson(user)
                    context?.saveValueToSp("current_user", json)
                    setUser(user)
                }
            }
            initSwitchUserDialog(list)
        }
    }


    /**
     * Subscriptions made here end with viewLifecycleOwner, so onDestroyView does not need to
     * remove them.
     */
    private fun <T> observer(key: String, clazz: Class<T>, observer: Observer<T>) {
        LiveEventBus.get(key, clazz).observe(viewLifecycleOwner, observer)
    }

    /**
     * Every temperature reading is uploaded, with no one-minute throttle; the status is sent as
     * the text of its enum ordinal.
     */
    private fun upLoadTempData(
        info: TemperatureInfo
    ) {
        equipVm.uploadTempData(
            cUser.id,
            info.sn,
            info.temperatureStatus.ordinal.toString(),
            System.currentTimeMillis(),
            info.rawTemperature.result(1),
            info.patchBatteryLevel
        ) {}
    }

    /**
     * At most one upload per 60 s. A sample whose averageRR is 0 or less is skipped without moving
     * the timer, so the next valid sample uploads at once.
     */
    private fun uploadEcgData(
        sampleData: SampleData
    ) {
        val id = cUser.id
        //1分钟上传一次
        if (System.currentTimeMillis() - ecgLastTime >= 60 * 1000L) {
            if (sampleData.averageRR > 0) {
                log(
                    msg = "上传心电数据：用户id:$id  设备id:${sampleData.deviceSN} 心率：${sampleData.hr}  平均心率:${sampleData.averageRR.toInt()}"
                )
                equipVm.uploadEcgData(
                    id, sampleData.deviceSN, System.currentTimeMillis(),
                    sampleData.hr,
                    sampleData.averageRR.toInt()
                ) {}
                ecgLastTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Same 60 s throttle as ECG, shared by the oximeter and the ring; SpO2 is sent as text.
     */
    private fun uploadBloodO2Data(deviceId: String, pr: Int, battery: Int, pi: Float, spO2: Int) {
        val id = cUser.id
        //1分钟上传一次
        if (System.currentTimeMillis() - bloodO2Time >= 60 * 1000L) {
            equipVm.uploadBloodO2Data(
                id,
                deviceId,
                System.currentTimeMillis(),
                pr,
                battery,
                pi,
                spO2.toString()
            ) {}
            bloodO2Time = System.currentTimeMillis()
        }

    }

    /**
     * Each of these asks vm for one kind of warning limit and ignores the callback.
     */
    private fun getBleTempWarn() {
        vm.getUserTempWarn {}
    }

    private fun getUserHeartWarn() {
        vm.getUserHeartWarn {}
    }

    private fun getUserBloodO2Warn() {
        vm.getUserBloodO2Warn {}
    }

    private fun getUserBloodPressWarn() {
        vm.getUserBloodPressWarn {}
    }

    /**
     * Blinks the view with alpha going 1 to 0 to 1 every 2000 ms until cancelled. The view is
     * visible while the animation runs and gone after it ends or is cancelled.
     */
    private fun getViewAnimator(view: AppCompatTextView): ObjectAnimator {
        val animator =
            ObjectAnimator.ofFloat(view, "alpha", 1f, 0f, 1f).setDuration(2000)
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            view.alpha = it.animatedValue as Float
        }
        animator.doOnStart {
            view.visibility = View.VISIBLE
        }
        animator.doOnEnd {
            view.visibility = View.GONE
        }
        animator.doOnCancel {
            view.visibility = View.GONE
        }
        return animator
    }

    /**
     * Same blink with a timeout. The update listener turns currentPlayTime into whole seconds and
     * cancels at 60, so 60 400 ms gives 60. A scan-started connect then runs end, and any other
     * connect gets a toast.
     */
    private fun getTempViewAnimator(view: AppCompatTextView, end: () -> Unit): ObjectAnimator {
        val animator =
            ObjectAnimator.ofFloat(view, "alpha", 1f, 0f, 1f).setDuration(2000)
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            view.alpha = it.animatedValue as Float
            val time = (it.currentPlayTime / 1000).toInt()
            if (time >= 60) {
                animator.cancel()
                if (isScan) {
                    end()
                } else {
                    context?.showToast(getString(R.string.device_temp_connect_fail2))
                }

            }
        }
        animator.doOnStart {
            view.visibility = View.VISIBLE
        }
        animator.doOnEnd {
            view.visibility = View.GONE
        }
        animator.doOnCancel {
            view.visibility = View.GONE
        }
        return animator
    }

    /**
     * Each popup is tied to its DeviceTask through StopWarnAction, which is also given this
     * fragment.
     */
    private fun initBasePopView(requireContext: Context) {
        tempDialog = createPopView(requireContext, BleWarnTask, R.string.warn_temp)
        ecgDialog = createPopView(requireContext, EcgWarnTask, R.string.warn_ecg)
        o2Dialog = createPopView(requireContext, O2WarnTask, R.string.warn_o2)
        bpDialog = createPopView(requireContext, BpWarnTask, R.string.warn_bp)
    }

    /**
     * Touching outside does not close a warning; it closes through the dialog's own action.
     */
    private fun createPopView(context: Context, task: DeviceTask, @StringRes dialogStrId: Int): BasePopupView {
        return XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .asCustom(WarnDialog(context, context.getString(dialogStrId), StopWarnAction(task, this)))

    }

    /**
     * A connected belt shows the status icon and fetches the collection status, and no belt hides
     * the icon. BeltManager.status then chooses the icon: 0 shows awake, 1 shows sleeping and any
     * other value hides it.
     */
    private fun showSleepStatus() {
        BeltManager.currentDevice.observe(viewLifecycleOwner) {
            if (it.device == null) {
                fmBinding.sleepStatusImg.visibility = View.GONE
            } else {
                fmBinding.sleepStatusImg.visibility = View.VISIBLE
                getSleepStatus()
                fmBinding.sleepStatusImg.visibility = View.VISIBLE
            }
        }
        BeltManager.status.observe(this) {
            when (it) {
                0 -> {
                    fmBinding.sleepStatusImg.setImageResource(R.drawable.ic_wake)
                }

                1 -> {
                    fmBinding.sleepStatusImg.setImageResource(R.drawable.ic_sleeping)
                }

                else -> {
                    fmBinding.sleepStatusImg.visibility = View.GONE
                }
            }
        }
        fmBinding.sleepStatusImg.setOnClickListener {
            activity?.startActivity(Intent(activity, SleepActivity::class.java))
        }
    }

    /**
     * The IntRef is shared with both callbacks. The value returned is whatever they have written
     * by the time getCollectionStatus returns, and the caller ignores it.
     */
    private fun getSleepStatus(): Int {
        val status = Ref.IntRef()
        BeltManager.getCollectionStatus(requireContext(), SleepStatusImageUpdater(status, this), SleepStatusReset(status))
        return status.element
    }


    /**
     * Called for every BP update. Interim updates show data["pressure"] and leave the button on
     * measuring. ONLINE_RESULT_BP shows, saves and uploads the final sys/dia and then checks the
     * limits.
     */
    fun receiveBpData(data: Map<String, Any>) {
        fmBinding.bpStart.text = getString(R.string.measuring)
        if ((data["action"]).toString() == "ONLINE_RESULT_BP") {
            fmBinding.bpStart.text = getString(R.string.start_check)
            isMeasure = false
            val sampleData = data["data"] as SampleData
            val extras = sampleData.extras
            val sys = extras["sys"] as Int
            val dia = extras["dia"] as Int
            val heartRate = extras["heartRate"] as Int
            val dateToString = getString(R.string.sys_dia, sys, dia)
            fmBinding.bloodPressureData.text = dateToString
            context?.saveValueToSp("last_bp_measure", dateToString)
            // Every BP limit must be set, because !! throws otherwise. The upload comes before the
            // quiet-window check, so the reading is stored even when no alarm may sound.
            val time = BpWarnTask.time.value!!
            val highSys = BpWarnTask.highSys.value!!
            val lowSys = BpWarnTask.lowSys.value!!
            val highDia = BpWarnTask.highDia.value!!
            val lowDia = BpWarnTask.lowDia.value!!
            equipVm.uploadBloodPressMeasureData(cUser.id, sampleData.deviceName, sampleData.time, sys, dia, heartRate) {}
            // No alarm within the quiet window after the last dismissed warning.
            if (System.currentTimeMillis() - BpWarnTask.lastStopTime <= time * 60 * 1000) return
            // Limits are exclusive: a sys equal to highSys does not alarm.
            if (sys > highSys || sys < lowSys || dia > highDia || dia < lowDia) {
                BpWarnTask.playMusic {
                    bpDialog.show()
                }
            }
        } else {
            fmBinding.bloodPressureData.text = data["pressure"].toString()
        }
    }

    /**
     * Needs both a saved belt and a saved current user, and does nothing while a belt is already
     * connected. The member id comes from storage, not from cUser.
     */
    private fun connectLastBeltDevice() {
        if (BeltManager.currentDevice.value?.device != null) return
        val lastBelt = context?.getValueFromSp("last_connect_belt","")
        val userStr = context?.getValueFromSp("current_user", "")
        if (!lastBelt.isNullOrEmpty() && !userStr.isNullOrBlank()) {
            val belt = gson.fromJson(lastBelt, BleDevice::class.java)
            val user = gson.fromJson(userStr, MemberBean::class.java)
            BeltManager.connectDevice(requireContext(), belt, user.id, {
                upBeltHistory()
            }, {
            })
        }
    }

    /**
     * 切换用户弹框
     */
    private fun showExitDialog(deal: () -> Unit) {
        // deal is handed to ShowExitDialogBinder together with the tips layout; the tag "0" names
        // the dialog in parentFragmentManager.
        val dialog = CenterDialogFragment<DialogSwitchUserTipsBinding>(
            R.layout.dialog_switch_user_tips,
            0.75f,
            ShowExitDialogBinder(deal)
        )
        dialog.show(parentFragmentManager, "0")
    }

    /**
     * Built with the fragment. Its second callback uploads belt history, and onDestroyView removes
     * this same instance.
     */
    private val statusListener = BeltManager.DeviceStatusListener({}) {
        upBeltHistory()
    }

    private fun addBeltStatus() {
        BeltManager.addBeltStartAndEndListener(requireContext(),statusListener)
    }

    /**
     * Public entry point to retry the saved belt connection.
     */
    fun clickConnectBelt() {
        connectLastBeltDevice()
    }

    private fun scanCode() {
        launcherScan.launch(Intent(requireContext(), QRBarScanActivity::class.java))
    }

    /**
     * The scan starts only if all three permissions come back true; otherwise a toast asks the
     * user to grant them.
     */
    private fun requestPermissions() {
        launcherPermission = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
            ) {
                if (it[Manifest.permission.CAMERA] == true && it[Manifest.permission.READ_EXTERNAL_STORAGE] == true && it[Manifest.permission.ACCESS_FINE_LOCATION] == true) {
                    scanCode()
                } else {
                    context?.showToast("请打开应用相机和读取文件权限")
                }
        }
    }

    /**
     * On a grant, the search screen for the last tapped tile opens.
     */
    private fun requestPermissionsForDevice() {
        requestPermission = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ){
            if (it[Manifest.permission.ACCESS_FINE_LOCATION] == true && it[Manifest.permission.READ_EXTERNAL_STORAGE] ==true
                ) {
                tuSearchActivity(chooseDeviceType)
            } else {
                context?.showToast("请打开定位和读取文件权限")
            }
        }
    }

    /**
     * Shown when a scanned patch has not connected within 60 s; confirm starts a new scan.
     */
    private fun showTempDeviceConnectFailDialog() {
        XPopup.Builder(requireContext())
            .asCustom(
                ScanTureResultDialog(
                    requireContext(),
                    getString(R.string.device_temp_connect_fail, tempSn),
                    getString(R.string.sure),
                    confirmCallback = {
                        it.dismiss()
                        scanCode()
                    },
                    cancelCallback = {
                        it.dismiss()
                    },
                )
            )
            .show()
    }

    /**
     * The guard keeps a repeated onAttach from registering the scan launcher a second time.
     */
    private fun createLaunch() {
        if (::launcherScan.isInitialized) return
        launcherScan = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == QRBarScanActivity.SCAN_RESULT_CODE) {
                isScan = true
                // SCAN_RESULT_CODE is expected to carry SCAN_RESULT; if the extra is absent the !!
                // throws inside the result callback.
                tempSn = result.data?.getStringExtra(QRBarScanActivity.SCAN_RESULT)!!
                BleManager.reader.run {
                    setPairingRssi(-110)
                    stopTemperatureUpdate()
                    stopDeviceDiscovery()
                    try {
                        purgePDList()
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                    // Discovery restarts before 10013 is posted, so tempObserver can match the
                    // scanned sn while observerBleTemp adds it and starts the timeout.
                    startDeviceDiscovery()
                    LiveEventBus.get("10013", String::class.java).post(tempSn)
                }
            }
        }
    }

    /**
     * Only RESULT_OK returns true. Bluetooth or location being off shows a toast, and any other
     * status fails without a message.
     */
    private fun checkBle(): Boolean {
        return when (BleManager.reader.checkBle()) {
            VDIType.CHECKBLE_STATUS_TYPE.SYSTEM_BLE_NOT_ENABLED -> {
                context?.showToast(getString(R.string.please_check_ble_available))
                false
            }

            VDIType.CHECKBLE_STATUS_TYPE.SYSTEM_LOCATION_NOT_ENABLED -> {
                context?.showToast(getString(R.string.please_open_ble_and_location))
                false
            }

            VDIType.CHECKBLE_STATUS_TYPE.RESULT_OK -> true

            else -> false
        }
    }

    /**
     * setShowCounts(1) with alwaysShow(false) lets the library show this four-page guide once for
     * its label.
     */
    private fun initGuideView() {
        NewbieGuide.with(this)
            .setLabel("引导1")
            .setShowCounts(1)
            .alwaysShow(false)
            .addGuidePage(
                GuidePage.newInstance()
                    .setLayoutRes(R.layout.guide_page1)
            )
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(
                        fmBinding.highlightNameImg,
                        HighLight.Shape.ROUND_RECTANGLE,
                        10, 20,
                        RelativeGuide(R.layout.guide_highlight_switch_user, 80)
                    )
                    .addHighLight(
                        fmBinding.add,
                        HighLight.Shape.ROUND_RECTANGLE,
                        10, 30,
                        null
                    )
            )
            .addGuidePage(
                GuidePage.newInstance()
                    .setLayoutRes(R.layout.add_device_guide_page)
            )
            .addGuidePage(
                GuidePage.newInstance()
                    .setLayoutRes(R.layout.guide_scan)
            )
            .show()
    }

    /**
     * Ring events are observed with the fragment, not the view, as owner.
     */
    private fun observerO2Ring() {
        O2RingDeviceManger.init(requireContext())
        //关闭旧设备，启动新设备
        LiveEventBus.get<Boolean>("O2_RING_START").observe(this) {
            // Starting the ring first disconnects any oximeter, so only one source writes SpO2.
            // The saved token, which may be empty, starts the ring.
            DeviceManager.currentO2Device.value?.device?.let { device ->
                DeviceManager.disConnectDevice(device)
            }
            O2RingDeviceManger.startWithToken(requireContext().getValueFromSp("O2RING_TOKEN", ""))
            bloodO2Animator.start()
            if (DeviceManager.currentEcgDevice.value?.device == null) {
                hrAnimator.start()
            }
        }
        LiveEventBus.get<Boolean>("O2_RING_KNOCK").observe(this) {
            if (it) {
                showKnockDialog()
            }
        }

        // Empty tokens are ignored, so a stored token is never overwritten with an empty one.
        LiveEventBus.get<String>("O2RING_TOKEN_RECEIVED").observe(this) {
            if (it.isNotEmpty()) {
                requireContext().saveValueToSp("O2RING_TOKEN",it)
            }
        }

        // The connected ring is saved as JSON so that a later disconnect can look for it again.
        LiveEventBus.get<MegaBleDevice?>("O2RING_CONNECTED").observe(this) {
            it?.let {
                requireContext().saveValueToSp("CURRENT_CONNECTED_DEVICE",Gson().toJson(it))
            }
        }

        LiveEventBus.get<Boolean>("O2RING_DISCONNECT").observe(this) {
            // Only a false value is handled; true returns at once.
            if (it) return@observe
            if (bloodO2Animator.isRunning) bloodO2Animator.cancel()
            if (hrAnimator.isRunning) hrAnimator.cancel()
            fmBinding.bloodOxygenData.text = getString(R.string.no_data_text)
            if (DeviceManager.currentEcgDevice.value?.device == null) {
                fmBinding.heartRateData.text = getString(R.string.no_data_text)
            }
            //尝试重连
            val string = requireContext().getValueFromSp("CURRENT_CONNECTED_DEVICE","")
            // With no saved ring there is nothing to reconnect.
            if (string.isEmpty()) return@observe
            val device = Gson().fromJson(string, MegaBleDevice::class.java)
            val currentTimeMillis = System.currentTimeMillis()
            // Every scan hit is checked. From 120 000 ms after the disconnect the scan is stopped,
            // and a hit that matches both the saved mac and name stops the scan and connects.
            val callback = O2RingReconnectCallback { address, name, scanCallback ->
                //扫描超过2分钟停止
                if (System.currentTimeMillis() - currentTimeMillis >= 120000L && scanCallback != null) {
                    O2RingDeviceManger.stopScanDevice(scanCallback)
                }
                if (address == device.mac && device.name == name) {
                    if (scanCallback != null) {
                        O2RingDeviceManger.stopScanDevice(scanCallback)
                    }
                    O2RingDeviceManger.connect(O2RingDevice(name, address, "", 1))
                }
            }
            // When isHandDis returns true the background scan is skipped.
            if (!O2RingDeviceManger.isHandDis()) {
                //后台重连
                O2RingDeviceManger.startScanDevice(callback)
            }
        }

        LiveEventBus.get<MegaV2LiveSpoLive>("O2RING_LIVE_DATA").observe(this) {
            // Status 0 is live data, and it stops the oxygen tip plus the heart-rate tip when no
            // ECG device is current. Any other status shows 0.
            if (it.status == 0) {
                if (bloodO2Animator.isRunning) bloodO2Animator.cancel()
                if (DeviceManager.currentEcgDevice.value?.device == null) {
                    if (hrAnimator.isRunning) hrAnimator.cancel()
                }
                val mPr = it.pr
                val spO2 = it.spo
                val mSn = O2RingDeviceManger.currentDevice.value?.sn
                val battery = O2RingDeviceManger.batteryPercent.value?: 0
                // A pr of 0xff shows 0 with no check or upload. The ring has no perfusion index,
                // so 0f is uploaded, and a missing sn becomes empty.
                if (mPr != 0xff) {
                    showO2WarnDialog(spO2, System.currentTimeMillis())
                    uploadBloodO2Data(mSn?: "", mPr, battery, 0f, spO2)
                    fmBinding.bloodOxygenData.text = spO2.toString()
                    if (DeviceManager.currentEcgDevice.value?.device == null) {
                        fmBinding.heartRateData.text = mPr.toString()
                    }
                } else {
                    fmBinding.bloodOxygenData.text = "0"
                    if (DeviceManager.currentEcgDevice.value?.device == null) {
                        fmBinding.heartRateData.text = "0"
                    }
                }
            } else {
                fmBinding.bloodOxygenData.text = "0"
                if (DeviceManager.currentEcgDevice.value?.device == null) {
                    fmBinding.heartRateData.text = "0"
                }
            }
        }

        LiveEventBus.get<O2RingDevice>("O2RING_DEVICE_CONNECT").observe(this) {
            it?.let {
                O2RingDeviceManger.connect(it)
            }
        }
    }

    /**
     * The knock popup cannot be closed by an outside touch or by back.
     */
    private fun showKnockDialog() {
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(O2RingKnockPop(requireContext()))
            .show()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    companion object {
        val TAG: String = HomeFragment::class.java.simpleName
        /**
         * Builds a new HomeFragment on every access; it is not a shared instance.
         */
        val instance: HomeFragment
            get() = HomeFragment()
    }

    /**
     * registerForActivityResult has to run before the fragment is created, so all three launchers
     * are registered here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requestPermissions()
        createLaunch()
        requestPermissionsForDevice()
    }
}

/*
 * Holds LiveData for the device and history screens: which device types are connected, the days
 * that have records per measure, one day's records with summary figures, and upload calls. Every
 * network method goes through call, which runs the ApiService request in viewModelScope, hands the
 * data to a callback on success, and writes "code:message" to status on failure. Each history
 * result sets its summaries before its list.
 */
package com.telravex.yjjkhealth.login.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.Result
import com.telravex.yjjkhealth.base.getValueFromSp
import com.telravex.yjjkhealth.base.request
import com.telravex.yjjkhealth.mine.bean.BloodO2HistoryBean
import com.telravex.yjjkhealth.mine.bean.BloodPressureHistory
import com.telravex.yjjkhealth.mine.bean.EquipmentManageBean
import com.telravex.yjjkhealth.mine.bean.HeartHistoryBean
import com.telravex.yjjkhealth.mine.bean.SleepBeltHistory
import com.telravex.yjjkhealth.mine.bean.TemperatureHistory
import com.telravex.yjjkhealth.net.ApiService
import com.telravex.yjjkhealth.net.RetrofitHelper
import com.telravex.yjjkhealth.util.BeltManager
import com.telravex.yjjkhealth.util.BleManager
import com.telravex.yjjkhealth.util.DeviceManager
import com.telravex.yjjkhealth.util.O2RingDeviceManger
import kotlinx.coroutines.launch

class EquipmentViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Created on first use from the application, so constructing the view model does no
     * RetrofitHelper lookup.
     */
    private val api by lazy { RetrofitHelper.getInstance(app).apiService }
    /**
     * Receives "code:message" for any failed request, and successes never write it.
     */
    val status = MutableLiveData<String>()

    val myDeviceList = MutableLiveData<List<EquipmentManageBean>>()

    /**
     * Days that have records, one list per measure, each filled by its matching ...Time method.
     */
    val tempTimeList = MutableLiveData<List<String>>()
    val ecgTimeList = MutableLiveData<List<String>>()
    val o2TimeList = MutableLiveData<List<String>>()
    val bpTimeList = MutableLiveData<List<String>>()
    val beltTimeList = MutableLiveData<List<String>>()

    /**
     * Per-day records and the figures derived from them, set only on success, so a failed request
     * keeps the previous values.
     */
    val tempData = MutableLiveData<List<TemperatureHistory>>()
    val maxTem = MutableLiveData<Float>()
    val maxTemTimes = MutableLiveData<Int>()
    val heartData = MutableLiveData<List<HeartHistoryBean>>()
    val maxHeart = MutableLiveData<Int>()
    val minHeart = MutableLiveData<Int>()
    val maxbr = MutableLiveData<Int>()
    val minbr = MutableLiveData<Int>()
    val bloodO2Data = MutableLiveData<List<BloodO2HistoryBean>>()
    /**
     * Nullable because an empty list leaves these as null, unlike maxHeart, which falls back to 0.
     */
    val minPO2 = MutableLiveData<Int?>()
    val maxBloodHR = MutableLiveData<Int?>()
    val minBloodHR = MutableLiveData<Int?>()
    val bpData = MutableLiveData<List<BloodPressureHistory>>()
    val currentBp = MutableLiveData<String?>()
    val dayAvBp = MutableLiveData<String?>()
    val beltHistory = MutableLiveData<List<SleepBeltHistory>>()

    /**
     * Builds six cards in fixed order with ids 0 to 5. Connected is read once from each manager's
     * current value, so the list does not update itself when a device connects later.
     */
    fun getMineDeviceList() {
        val app = getApplication<Application>()
        fun card(id: Int, connected: Boolean, icon: Int, name: Int) =
            EquipmentManageBean(id, connected, icon, app.getString(name))
        myDeviceList.value = listOf(
            card(0, BleManager.currentDevice.value?.sn != null, R.drawable.icon_body_temperature_patch, R.string.bluetooth_body_temperature_patch),
            card(1, DeviceManager.currentEcgDevice.value?.device != null, R.drawable.icon_ecg_stickers, R.string.smart_ecg_stickers),
            card(2, DeviceManager.currentO2Device.value?.device != null, R.drawable.icon_oximeter, R.string.pulse_oximeter),
            card(3, O2RingDeviceManger.currentDevice.value != null, R.drawable.icon_search_o2_finger_ring, R.string.blood_o2_ring),
            card(4, DeviceManager.currentBPDevice.value?.device != null, R.drawable.icon_search_bp, R.string.sphygmomanometer),
            card(5, BeltManager.currentDevice.value?.device != null, R.drawable.ic_sleep_small, R.string.sleep_belt)
        )
    }

    /**
     * Runs quest against the lazily created api inside request. On success cb gets result.data,
     * which may be null, and on failure cb is never called.
     */
    private fun <T> call(quest: suspend ApiService.() -> Result<T>, cb: (T?) -> Unit) {
        viewModelScope.launch {
            val result = request { api.quest() }
            if (result.success) cb(result.data) else status.value = "${result.code}:${result.message}"
        }
    }

    /**
     * Returns a callback that stores the day list and then runs cb, for example null data stores
     * an empty list and cb still runs.
     */
    private fun days(target: MutableLiveData<List<String>>, cb: () -> Unit) = { list: List<String>? ->
        target.value = list.orEmpty()
        cb()
    }

    fun getTemperatureHistoryTime(subId: Int, time: String, cb: () -> Unit) =
        call({ getTemperatureHistoryTime(subId, time) }, days(tempTimeList, cb))

    fun getHeartHistoryTime(subId: Int, time: String, cb: () -> Unit) =
        call({ getHeartHistoryTime(subId, time) }, days(ecgTimeList, cb))

    fun getBloodO2HistoryTime(subId: Int, time: String, cb: () -> Unit) =
        call({ getBloodO2HistoryTime(subId, time) }, days(o2TimeList, cb))

    fun getBloodPressHistoryTime(subId: Int, time: String, cb: () -> Unit) =
        call({ getBloodPressHistoryTime(subId, time) }, days(bpTimeList, cb))

    fun getBeltHistoryTime(subId: Int, time: String, cb: () -> Unit) =
        call({ getSleepHistoryTime(subId, time) }, days(beltTimeList, cb))

    /**
     * high_temp from SharedPreferences, default 37.3, is the threshold, and readings at or above
     * it are counted. For example, 37.3, 37.0 and 38.1 give maxTem 38.1 and maxTemTimes 2.
     */
    fun getTempData(subId: Int, time: String) = call({ getTemperatureHistory(subId, time) }) {
        val list = it.orEmpty()
        val high = getApplication<Application>().getValueFromSp(key = "high_temp", default = 37.3f)
        maxTem.value = list.maxOfOrNull { t -> t.temperature } ?: 0f
        maxTemTimes.value = list.count { t -> t.temperature >= high }
        tempData.value = list
    }

    fun getHeartData(subId: Int, time: String) = call({ getHeartHistory(subId, time) }) {
        val list = it.orEmpty()
        maxHeart.value = list.maxOfOrNull { h -> h.heartRate } ?: 0
        minHeart.value = list.minOfOrNull { h -> h.heartRate } ?: 0
        // The breathing figures come from the same records as heart rate, and an empty list sets
        // all four figures to 0.
        maxbr.value = list.maxOfOrNull { h -> h.avRR } ?: 0
        minbr.value = list.minOfOrNull { h -> h.avRR } ?: 0
        heartData.value = list
    }

    fun getBloodO2Data(subId: Int, time: String) = call({ getBloodO2History(subId, time) }) {
        val list = it.orEmpty()
        // bloodOxygen is text, so unparsable values are dropped and decimals truncate, for example
        // "97.6" counts as 97.
        minPO2.value = list.mapNotNull { o -> o.bloodOxygen.toFloatOrNull()?.toInt() }.minOrNull()
        maxBloodHR.value = list.maxOfOrNull { o -> o.pulseRate }
        minBloodHR.value = list.minOfOrNull { o -> o.pulseRate }
        bloodO2Data.value = list
    }

    fun getBloodPressHistory(subId: Int, time: String, cb: () -> Unit) =
        call({ getBloodPressHistory(subId, time) }) {
            val list = it.orEmpty()
            val app = getApplication<Application>()
            // The last record is taken as the current reading and formatted with sys_dia.
            currentBp.value = list.lastOrNull()?.let { b -> app.getString(R.string.sys_dia, b.sys, b.dia) }
            dayAvBp.value = if (list.isEmpty()) null else
                app.getString(R.string.sys_dia, list.sumOf { b -> b.sys } / list.size, list.sumOf { b -> b.dia } / list.size)
            bpData.value = list
            cb()
        }

    fun getBeltHistory(subId: Int, time: String, cb: () -> Unit) = call({ getSleepHistory(subId, time) }) {
        beltHistory.value = it.orEmpty()
        cb()
    }

    /**
     * Passes the result data straight to cb, which may receive null.
     */
    fun getWakeUpTime(subId: Int, cb: (Long?) -> Unit) = call({ getWakeUpTime(subId) }, cb)

    /**
     * battery is sent as a Float, and cb runs only when the upload succeeds.
     */
    fun uploadTempData(subId: Int, sn: String, status: String, time: Long, temp: Float, battery: Int, cb: () -> Unit) =
        call({ uploadTempData(subId, sn, status, time, temp, battery.toFloat()) }) { cb() }

    fun uploadEcgData(subId: Int, sn: String, time: Long, hr: Int, avRR: Int, cb: () -> Unit) =
        call({ uploadEcgData(subId, sn, time, hr, avRR) }) { cb() }

    fun uploadBloodO2Data(subId: Int, machineId: String, time: Long, pr: Int, battery: Int, pi: Float, spO2: String, cb: () -> Unit) =
        call({ uploadBloodO2Data(subId, machineId, time, pr, battery, pi, spO2) }) { cb() }

    fun uploadBloodPressMeasureData(subId: Int, deviceName: String, time: Long, sys: Int, dia: Int, hr: Int, cb: () -> Unit) =
        call({ uploadBloodPressMeasureData(subId, deviceName, time, sys, dia, hr) }) { cb() }

    /**
     * fallSleep and wakeUp are widened to Long for the API.
     */
    fun uploadBeltMeasureData(subId: Int, deviceName: String, time: Long, report: String, fallSleep: Int, wakeUp: Int, cb: () -> Unit) =
        call({ uploadSleepData(subId, deviceName, time, report, fallSleep.toLong(), wakeUp.toLong()) }) { cb() }
}

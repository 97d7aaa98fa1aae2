/*
 * Data holders for one record of each measurement history, plus a chart entry that carries its ECG
 * record.
 */
package com.telravex.yjjkhealth.mine.bean

import com.github.mikephil.charting.data.Entry

data class TemperatureHistory(
    val deviceNumber: String,
    val temperatureStatus: String,
    val temperature: Float,
    val battery: Float,
    val timestamp: Long,
    val createTime: String
)

data class HeartHistoryBean(
    val deviceNumber: String,
    val heartRate: Int,
    val avRR: Int,
    val timestamp: Long,
    val createTime: String
)

/**
 * bloodOxygen is a String; HistoryFragment parses it and charts 0 when it is not a number.
 */
data class BloodO2HistoryBean(
    val machineId: String,
    val pulseRate: Int,
    val battery: Int,
    val pi: Float,
    val bloodOxygen: String,
    val timestamp: Long,
    val createTime: String
)

data class BloodPressureHistory(
    val deviceNumber: String,
    val sys: Int,
    val dia: Int,
    val heartRate: Int,
    val timestamp: Long,
    val createTime: String
)

/**
 * The sleep timestamps are in seconds; BeltListFragment multiplies them by 1000 before building a
 * Date.
 */
data class SleepBeltHistory(
    val deviceNumber: String,
    val report: String,
    val fallsleepTimeStamp: Long,
    val wakeupTimeStamp: Long,
    val timestamp: Long,
    val createTime: String
)

/**
 * Keeps the source record on the plotted point so it travels with the entry the chart hands back.
 */
class EcgEntry(x: Float, y: Float, val item: HeartHistoryBean) : Entry(x, y)

/*
 * Alert thresholds per measurement type, with intervalTime where the type has one; blood pressure
 * has only high and low limits for SYS and DIA.
 */
package com.telravex.yjjkhealth.mine.bean

data class UserTempWarn(val temp: Float, val intervalTime: Int)

data class UserHeartWarn(val highHeart: Int, val lowHeart: Int, val highRR: Int, val lowRR: Int, val intervalTime: Int)

data class UserBpWarn(val sysHigh: Int, val sysLow: Int, val diaHigh: Int, val diaLow: Int)

data class UserBloodO2Warn(val bloodOxygen: Int, val intervalTime: Int)

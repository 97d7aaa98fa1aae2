/*
 * Sorts HistoryData newest first: a later summary.startTime comes earlier, and equal times give 0.
 */
package com.telravex.yjjkhealth.home.sleep.comparator

import com.sleepace.sdk.core.heartbreath.domain.HistoryData

class HistoryComparator : Comparator<HistoryData> {
    override fun compare(o1: HistoryData, o2: HistoryData): Int {
        return if (o1.summary.startTime < o2.summary.startTime) 1 else if (o1.summary.startTime > o2.summary.startTime) -1 else 0
    }
}

/*
 * Hands belt history records to HomeFragment for upload, one call per qualifying record, in
 * HistoryComparator order.
 */
package com.telravex.yjjkhealth.home

import com.sleepace.sdk.core.heartbreath.domain.HistoryData
import com.telravex.yjjkhealth.home.sleep.comparator.HistoryComparator

class BeltHistoryHandler(private val homeFragment: HomeFragment) : (List<HistoryData>) -> Unit {
    override fun invoke(list: List<HistoryData>) {
        if (list.isEmpty()) {
            return
        }

        // sortedWith yields a sorted copy, and any record whose analysis reportFlag is not 1 is
        // skipped.
        list.sortedWith(HistoryComparator()).forEach {
            if (it.analysis.reportFlag == 1) {
                homeFragment.uploadHistory(it)
            }
        }
    }
}

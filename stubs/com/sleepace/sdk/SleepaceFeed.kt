// Feed entry of the Sleepace stand-in (tests, start runner): the belts in range, their history and collection state.
package com.sleepace.sdk

import com.sleepace.sdk.core.heartbreath.domain.HistoryData

object SleepaceFeed {
    class Belt {
        val history = mutableListOf<HistoryData>()
        var collecting: Byte = 0
    }

    internal val belts = HashMap<String, Belt>()

    /** Nothing in range any more. */
    @JvmStatic fun clear() = belts.clear()

    @JvmStatic fun feedBelt(address: String) {
        belts.getOrPut(address) { Belt() }
    }

    @JvmStatic fun feedHistory(address: String, vararg data: HistoryData) {
        belts.getOrPut(address) { Belt() }.history += data
    }

    @JvmStatic fun feedCollection(address: String, collecting: Boolean) {
        belts.getOrPut(address) { Belt() }.collecting = if (collecting) 1 else 0
        BeltClient.collecting(address, collecting)
    }

    @JvmStatic fun dropBelt(address: String) {
        belts.remove(address)
        BeltClient.lost(address)
    }
}

// Stand-in for the Sleepace SDK (not on any registry): one night's record as the belt reports it.
package com.sleepace.sdk.core.heartbreath.domain

class HistoryData(var summary: Summary = Summary(), var detail: Detail = Detail(), var analysis: Analysis = Analysis()) {
    class Summary(var startTime: Int = 0)
    class Detail(var humidity: IntArray = IntArray(0))
    class Analysis(var reportFlag: Int = 0)
}

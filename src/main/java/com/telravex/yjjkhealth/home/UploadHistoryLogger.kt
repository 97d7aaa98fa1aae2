/*
 * Logs a fixed upload-success message under the BeltReportActivity tag when invoked.
 */
package com.telravex.yjjkhealth.home

import com.telravex.yjjkhealth.base.log

object UploadHistoryLogger : () -> Unit {
    override fun invoke() {
        log("BeltReportActivity", "睡眠报告上传成功")
    }

}

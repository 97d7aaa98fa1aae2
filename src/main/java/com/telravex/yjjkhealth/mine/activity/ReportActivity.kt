/*
 * Report screen that applies ImmersionBar's default setup and then fills every report field with a
 * blank value. Plain text fields get empty strings, the labelled times are formatted with an empty
 * argument, and three heart-rate fields are formatted with 0.
 */
package com.telravex.yjjkhealth.mine.activity

import com.gyf.immersionbar.ImmersionBar
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.databinding.ActivityReportyBinding

class ReportActivity:BaseActivity<ActivityReportyBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_reporty
    }

    override fun init() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.init()

        initData()
    }

    /**
     * The text set here is the only content the screen ever receives, because init calls this
     * method once and nothing else writes to the binding.
     */
    private fun initData(){
        binding.name.text = ""
        binding.reportTime.text = getString(R.string.report_create_time,"")
        binding.tempWareTime.text = getString(R.string.temp_wear_time,"")
        binding.ecgWareTime.text = getString(R.string.ecg_wear_time,"")
        binding.o2WareTime.text = getString(R.string.o2_wear_time,"")
        binding.bpMeasureTime.text = getString(R.string.bp_measure_time,"")
        // The average, fastest and slowest heart-rate fields use the bmp_data format with 0
        // instead of an empty string.
        binding.ahrValue.text = getString(R.string.bmp_data,0)
        binding.hbValue.text = ""
        binding.hrStatusValue.text = ""
        binding.fhrValue.text = getString(R.string.bmp_data,0)
        binding.lhrValue.text = getString(R.string.bmp_data,0)
        binding.aTempValue.text = ""
        binding.hightTempValue.text = ""
        binding.lowestTempValue.text = ""
        binding.aO2Value.text = ""
        binding.hightO2Value.text = ""
        binding.lowestO2Value.text = ""
        binding.bpRangeValue.text = ""
        binding.abpValue.text = ""
    }
}

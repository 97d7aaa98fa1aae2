/*
 * Shows a camera scanner limited to a centred square and moves a line up and down across the scan
 * area. Each decoded value is checked against a serial-number pattern. On a match, scanning
 * pauses: if the serial equals the connected device's sn, a notice shows for 2 seconds; otherwise
 * the user confirms or rescans. Confirming returns the serial through setResult under SCAN_RESULT
 * with code 100 and finishes. Values that do not match show an error for 2 seconds, then scanning
 * resumes. The activity lifecycle callbacks are forwarded to RemoteView after its onCreate.
 */
package com.telravex.yjjkhealth.scan

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.databinding.ActivityQrBarScanBinding
import com.telravex.yjjkhealth.util.BleManager
import com.telravex.yjjkhealth.view.ScanErrorResultDialog
import com.telravex.yjjkhealth.view.ScanTureResultDialog
import java.util.regex.Pattern

class QRBarScanActivity : BaseActivity<ActivityQrBarScanBinding>() {
  private var remoteView: RemoteView? = null
  private var mScreenHeight = 0
  private var mScreenWidth = 0
  private var animator:ValueAnimator?=null


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ImmersionBar.with(this).apply {
      titleBar(binding.toolbar)
      init()
    }
    val scale = resources.displayMetrics.density
    mScreenWidth = resources.displayMetrics.widthPixels
    mScreenHeight = resources.displayMetrics.heightPixels
    val rect = Rect()
    // The frame is 240 dp in pixels. For example, with density 3 on a 1080×2340 screen the size is
    // 720, giving left 180, right 900, top 810 and bottom 1530.
    val scanFrameSize = (240 * scale).toInt()
    rect.left = mScreenWidth / 2 - scanFrameSize / 2
    rect.right = mScreenWidth / 2 + scanFrameSize / 2
    rect.top = mScreenHeight / 2 - scanFrameSize / 2
    rect.bottom = mScreenHeight / 2 + scanFrameSize / 2
    remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0)
      .build()
    remoteView?.apply {
      onCreate(savedInstanceState)
    }
    binding.rim.addView(remoteView)
    binding.toolbar.setNavigationOnClickListener {
      onBackPressed()
    }
    // Posting waits until layout has run, so scanArea.height is measured. Read earlier, it is 0
    // and the animation range becomes 0 to -20.
    binding.line.post {
      scanAnimation()
    }
    remoteView?.setOnResultCallback {
      // The callback fires repeatedly while scanning. Empty results and blank values are ignored,
      // so only a real code reaches the check.
      if (it == null || it.isEmpty() || it[0] == null || TextUtils.isEmpty(it[0].originalValue)) {
        return@setOnResultCallback
      }
      verifyScanResult(it[0])
    }
  }

  private fun verifyScanResult(scanResult: HmsScan?): Boolean {
    scanResult?.apply {
      // Expects three digits, '/', one character from the bracket class, two digits, '.' and eight
      // digits. For example, "123/B45.12345678" matches.
      val reg = "^[0-9][0-9]{2}/[B|C][0-9]{2}\\.[0-9]{8}\$"
      if (Pattern.matches(reg, originalValue)) {
        remoteView?.pauseContinuouslyScan()
        // Drops the first four characters. For example, "123/B45.12345678" gives the sn
        // "B45.12345678".
        val sn = originalValue.substring(4, originalValue.length)
        val currentSn = BleManager.currentDevice.value?.sn
        if (currentSn != null && currentSn == sn) {
          val currentDeviceHasConnected = XPopup.Builder(this@QRBarScanActivity).asCustom(
            ScanErrorResultDialog(this@QRBarScanActivity, getString(R.string.current_device_has_connected, originalValue))
          ).show()
          // Scanning stays paused while the notice shows, so repeated callbacks cannot stack
          // dialogs. After 2000 ms both are undone.
          Handler(mainLooper).postDelayed({
            currentDeviceHasConnected.dismiss()
            remoteView?.resumeContinuouslyScan()
          },2000)
        } else {
          showScanResultDialog(getString(R.string.scan_corrent_result, sn),{
            it.dismiss()
            remoteView?.resumeContinuouslyScan()
          }, {
            Intent().apply {
              putExtra(SCAN_RESULT, sn)
              // The result code is 100, not RESULT_OK, so the caller must compare against
              // SCAN_RESULT_CODE to read SCAN_RESULT.
              setResult(SCAN_RESULT_CODE,this)
            }
            finish()
          })
        }
      }else{
        remoteView?.pauseContinuouslyScan()
        val snErrorDialog = XPopup.Builder(this@QRBarScanActivity).asCustom(
          ScanErrorResultDialog(this@QRBarScanActivity, getString(R.string.get_device_sn_error, originalValue))
        ).show()
        Handler(mainLooper).postDelayed({
          snErrorDialog.dismiss()
          remoteView?.resumeContinuouslyScan()
        },2000)
      }
    }
    return false
  }

  private fun showScanResultDialog(
    content: String,
    onRescan: (BasePopupView) -> Unit,
    onSure: (BasePopupView) -> Unit
  ): BasePopupView {
    // Tapping outside cannot close the dialog. Scanning stays paused until rescan or confirm is
    // chosen.
    val xPopup = XPopup.Builder(this)
      .dismissOnTouchOutside(false)
      .asCustom(
        ScanTureResultDialog(
          this@QRBarScanActivity,
          content,
          getString(R.string.sure_connect),
          onRescan,
          onSure
        )
      )
    return xPopup.show()
  }

  private fun scanAnimation() {
    val height = binding.scanArea.height.toFloat()
    val margin=20.toFloat()
    // The animator is built only once; later calls just restart it.
    if (null==animator) {
      animator = ValueAnimator.ofFloat(0F, height-margin).apply {
        repeatMode = ValueAnimator.REVERSE
        duration = 2500
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
          binding.line.translationY =it.animatedValue as Float
        }
      }
    }
    animator!!.start()
  }

  override fun onStart() {
    super.onStart()
    remoteView?.onStart()
  }

  override fun onResume() {
    super.onResume()
    remoteView?.onResume()
  }

  override fun onPause() {
    super.onPause()
    remoteView?.onPause()
  }

  override fun onStop() {
    super.onStop()
    remoteView?.onStop()
  }
  override fun onDestroy() {
    super.onDestroy()
    // Ending the animator stops update callbacks from writing to binding after destruction.
    animator?.end()
    remoteView?.onDestroy()
  }

  override fun getLayoutId(): Int = R.layout.activity_qr_bar_scan

  override fun init() {
  }

  companion object{
    const val SCAN_RESULT = "SCAN_RESULT"
    const val SCAN_RESULT_CODE = 100
  }
}

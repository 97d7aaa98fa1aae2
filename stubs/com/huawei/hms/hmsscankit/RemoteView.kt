// Stand-in for the Huawei scan kit (not on any registry): a scanning view that decodes the code texts fed through ScanKitFeed.
package com.huawei.hms.hmsscankit

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.huawei.hms.ml.scan.HmsScan
import java.util.concurrent.CopyOnWriteArraySet

class RemoteView private constructor(context: Context) : FrameLayout(context) {
    fun interface OnResultCallback {
        fun onResult(result: Array<HmsScan>)
    }

    class Builder {
        private var context: Activity? = null
        fun setContext(activity: Activity) = apply { context = activity }
        fun setBoundingBox(rect: Rect) = this
        fun setFormat(format: Int) = this
        fun build() = RemoteView(context!!)
    }

    private var callback: OnResultCallback? = null
    private var paused = false

    init {
        setBackgroundColor(Color.DKGRAY)
    }

    fun setOnResultCallback(cb: OnResultCallback) {
        callback = cb
    }

    fun pauseContinuouslyScan() {
        paused = true
    }

    fun resumeContinuouslyScan() {
        paused = false
    }

    fun onCreate(state: Bundle?) {}
    fun onStart() {}
    fun onResume() {
        scanning += this
    }

    fun onPause() {
        scanning -= this
    }

    fun onStop() {}
    fun onDestroy() {}

    internal fun seen(text: String) {
        if (!paused) callback?.onResult(arrayOf(HmsScan(text)))
    }

    companion object {
        internal val scanning = CopyOnWriteArraySet<RemoteView>()
    }
}

/** Feed entry of the scan kit stand-in (tests, start runner): a code held in front of the camera. */
object ScanKitFeed {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic fun feedCode(text: String) {
        main.post { RemoteView.scanning.forEach { it.seen(text) } }
    }
}

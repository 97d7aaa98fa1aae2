/*
 * Runs as a single Robolectric test method and logs to standard output. The stub server stays up
 * only for the try block, so it is stopped even when launching or drawing fails.
 */
package com.telravex.yjjkhealth

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File

/**
 * The start runner (README: `bash build/start.sh`), not part of the test run: starts the replacement server at the
 * app's base_url, lets Robolectric create IApplication from the manifest, launches the launcher activity, prints the
 * texts on screen and, where native graphics load (x86_64), saves target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Uri.getPort gives -1 when base_url names no port.
        StubServer.start(Uri.parse(app.getString(R.string.base_url)).port)
        try {
            // Fails at once if the manifest declares no launcher activity.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(launch.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(cls, launch).setup().get()
            // Runs main-looper tasks that are already due; later delayed tasks stay queued.
            shadowOf(Looper.getMainLooper()).idle()
            println("started ${app.javaClass.simpleName}, showing ${activity.javaClass.simpleName}")
            val root = activity.window.decorView
            printTexts(root)
            // Dialog windows do not hang under the activity's decor view, so each showing dialog
            // is printed separately.
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { printTexts(it.window!!.decorView) }
            // A zero width would make createBitmap throw, so a view that was never laid out gets
            // no screenshot.
            if (System.getProperty("robolectric.graphicsMode") == "NATIVE" && root.width > 0) {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                // The path is relative to the working directory of the test JVM.
                val png = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
                png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screenshot: $png")
            } else {
                println("no screenshot: native graphics are not loaded on this machine")
            }
        } finally {
            StubServer.stop()
        }
    }

    private fun printTexts(view: View) {
        // Hidden views end the walk, so their children are never printed.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  [${view.javaClass.simpleName}] ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

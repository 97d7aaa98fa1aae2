/*
 * Shared helpers for activities, views and contexts: screen navigation with a Bundle extra, one
 * reusable toast, typed SharedPreferences access, dp/sp conversion, rounding, click throttling,
 * timers, phone-number checks, keyboard control, rounded corners and permission checks. The
 * functions share no state except singleToast. Preferences written by saveValueToSp are read back
 * by getValueFromSp from the same file name, packageName followed by spName. Screens opened with
 * turnTo or turnTo2 get their Bundle under the key "bundle", and those opened with toNextActivity
 * get it under "args". The receiving screen must read the matching key.
 */
package com.telravex.yjjkhealth.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Outline
import android.net.Uri
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.telravex.yjjkhealth.app.IApplication
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.regex.Pattern
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.actor

/**
 * The most recent toast, held so the next showToast call can cancel it and only one message is on
 * screen at a time.
 */
lateinit var singleToast: Toast

fun <T> AppCompatActivity.turnTo(
    toClass: Class<T>,
    requestCode: Int? = null,
    block: (() -> Bundle)? = null
) {
    val intent = Intent(this, toClass)
    if (block != null) {
        intent.putExtra("bundle", block())
    }
    if (requestCode != null) {
        // With a request code, the caller's onActivityResult gets the result for that code.
        startActivityForResult(intent, requestCode)
    } else {
        startActivity(intent)
    }
}


fun <T : Activity> AppCompatActivity.toNextActivity(
    isResult: Boolean = false,
    clazz: Class<T>,
    args: (() -> Bundle)? = null,
    result: ((ActivityResult) -> Unit)? = null
) {
    val intent = Intent(this, clazz)
    if (args != null) {
        intent.putExtra("args", args())
    }
    if (!isResult) {
        startActivity(intent)
    } else {
        // Registered on the registry itself, which a started activity may still do; it is dropped
        // once the result is in.
        var launcher: ActivityResultLauncher<Intent>? = null
        // The key is built from the target class name, so opening Foo registers "toNextActivity#"
        // plus Foo's full class name. The callback unregisters the launcher first and then hands
        // the result to the caller.
        launcher = activityResultRegistry.register("toNextActivity#${clazz.name}", ActivityResultContracts.StartActivityForResult()) {
            launcher?.unregister()
            result?.invoke(it)
        }
        launcher.launch(intent)
    }

}

/**
 * Lets the target be given as a type argument, such as turnTo<Foo>(activity), and passes the call
 * on to the extension above.
 */
inline fun <reified T : Activity> turnTo(
    context: AppCompatActivity,
    requestCode: Int? = null,
    noinline block: (() -> Bundle)? = null
) = context.turnTo(T::class.java, requestCode, block)

inline fun <reified T : Activity> AppCompatActivity.turnTo2(
    requestCode: Int? = null,
    noinline block: (() -> Bundle)? = null
) {
    val intent = Intent(this, T::class.java)
    if (block != null) {
        intent.putExtra("bundle", block())
    }
    if (requestCode != null) {
        startActivityForResult(intent, requestCode)
    } else {
        startActivity(intent)
    }
}


fun Context.showToast(msg: String, define: ((Toast) -> Unit)? = null) {
    // The cast throws ClassCastException unless the application class implements IApplication.
    val application = applicationContext as IApplication
    singleToast = if (::singleToast.isInitialized) {
        singleToast.cancel()
        Toast.makeText(application, msg, Toast.LENGTH_SHORT)
    } else {
        Toast.makeText(application, msg, Toast.LENGTH_SHORT)
    }
    // Runs before show(), so the caller can change gravity, duration or view on the new toast.
    define?.invoke(singleToast)
    singleToast.show()
}

fun showToast(context: Context, msg: String) = context.showToast(msg)

fun log2(tag: String = "YJHealth", content: String) {
    // Logs only the message length under the tag "nice"; neither tag nor content is written.
    Log.d("nice", "文本长度是：${content.length}")
}

// Currently a no-op.
fun log(tag: String = "YJHealth", msg: String) {
}

fun log(msg: String) = log("YJHealth", msg)

fun View.setCornerRadius(dp: Float) {
    clipToOutline = true
    val px = dip2px(context, dp)
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // The outline is taken from the view's current size whenever it is asked for, so the
            // rounding follows later resizes.
            outline?.setRoundRect(0, 0, view!!.width, view.height, px.toFloat())
        }
    }
}

inline fun <reified V> Context.saveValueToSp(
    spName: String = "YJHealth",
    key: String,
    value: V
) {
    this.applicationContext.apply {
        // The file name is packageName plus spName; with the defaults that gives
        // "com.telravex.yjjkhealthYJHealth".
        getSharedPreferences(this@saveValueToSp.packageName + spName, Context.MODE_PRIVATE).edit().apply {
            // Values of any other type, such as Double, match no branch and nothing is stored, but
            // the empty edit is still applied.
            when (value) {
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
            }
        }.apply()
    }
}

inline fun <reified V> Context.saveValueToSp(key: String, value: V) = saveValueToSp("YJHealth", key, value)

@JvmName("saveValueToSpOf")
inline fun <reified V> saveValueToSp(context: Context, key: String, value: V) = context.saveValueToSp(key, value)

@JvmName("saveValueToSpOf")
inline fun <reified V> saveValueToSp(context: Context, spName: String, key: String, value: V) =
    context.saveValueToSp(spName, key, value)

fun <T> Context.getValueFromSp(
    spName: String = "YJHealth",
    key: String,
    default: T
): T {
    val sharedPreferences = getSharedPreferences(packageName + spName, Context.MODE_PRIVATE)
    return sharedPreferences.run {
        // Only String, Boolean, Float, Int and Long defaults are accepted; any other type, or a
        // null default, throws ClassNotFoundException.
        when (default) {
            is String -> getString(key, default)
            is Boolean -> getBoolean(key, default)
            is Float -> getFloat(key, default)
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            else -> throw ClassNotFoundException("找不到该类型")
        }
    } as T
}

fun <T> Context.getValueFromSp(key: String, default: T): T = getValueFromSp("YJHealth", key, default)

@JvmName("getValueFromSpOf")
fun <T> getValueFromSp(context: Context, key: String, default: T): T = context.getValueFromSp(key, default)

@JvmName("getValueFromSpOf")
fun <T> getValueFromSp(context: Context, spName: String, key: String, default: T): T =
    context.getValueFromSp(spName, key, default)

fun Context.clearSpData(spName: String = "YJHealth") {
    getSharedPreferences(packageName + spName, Context.MODE_PRIVATE).edit().clear().apply()
}

/**
 * Uses the system display metrics, not a Context's, so at density 2.0 the value 10f.dp gives 20f.
 */
val Float.dp
    get() :Float{
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
    }

/**
 * Scales by the system font scale as well as density.
 */
val Float.sp
    get() :Float{
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)
    }

/**
 * Rounds half up on the float's exact double value; 1.25f.result(1) gives 1.3f because 1.25 is
 * exactly representable.
 */
fun Float.result(scale: Int): Float =
    BigDecimal(this.toDouble()).setScale(scale, RoundingMode.HALF_UP).toFloat()

@JvmName("resultOf")
fun result(value: Float, scale: Int) = value.result(scale)

fun View.delayClick(action: suspend (View) -> Unit) {
    val scope = MainScope()
    // The actor's channel has no buffer, so trySend fails while an action and its 500 ms pause are
    // running, and those clicks are dropped instead of queued.
    val eventActor = scope.actor<View> {
        for (event in channel) {
            action(event)
            delay(500L)
        }
    }
    setOnClickListener { eventActor.trySend(it) }
}

/**
 * The timer is built but not started; the caller must call start() and should call cancel() when
 * finished.
 */
inline fun countDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    crossinline onTick: (Long) -> Unit,
    crossinline onFinish: () -> Unit
): CountDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        onTick.invoke(millisUntilFinished)
    }

    override fun onFinish() {
        onFinish.invoke()
    }
}

fun String.isPhone(): Boolean {
    val p =
        Pattern.compile("^1(3\\d|4[5-9]|5[0-35-9]|6[567]|7[0-8]|8\\d|9[0-35-9])\\d{8}\$")
    val m = p.matcher(this)
    return m.matches()
}

@JvmName("isPhoneOf")
fun isPhone(s: String) = s.isPhone()

fun Context.closeKeyboard(editText: EditText) {
    val imm: InputMethodManager =
        this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses the field's window token, so it only has an effect while the field is attached to a
    // window.
    imm.hideSoftInputFromWindow(editText.windowToken, 0)
}

@JvmName("closeKeyboardOf")
fun closeKeyboard(context: Context, editText: EditText) = context.closeKeyboard(editText)

fun Context.showKeyboard(editText: EditText) {
    // Waits 500 ms on the field's message queue before showing the keyboard.
    editText.postDelayed({
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }, 500)
}

fun View.setRoundCornerBackground(color: Int, rad: Float) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        // The radius is in pixels; no dp conversion is applied here.
        cornerRadius = rad
    }
}

fun Context.permissionIsOk(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}

fun dip2px(
    context: Context,
    dpValue: Float
): Int {
    // Adding 0.5 before truncation rounds positive results to the nearest pixel: 10 dp at density
    // 2.75 gives 27.5 + 0.5 = 28 px.
    return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}

fun Context.openDetailSettings() {
    // FLAG_ACTIVITY_NEW_TASK lets this be called from a Context that is not an Activity.
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

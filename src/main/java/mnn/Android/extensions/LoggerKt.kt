/*
 * Logging helpers that send each message, with the throwable appended when given, to the
 * Crashlytics log. Warnings always go to logcat too; debug messages do so only when debugEnabled
 * is true.
 */
@file:JvmName("LoggerKt")

package mnn.Android.extensions

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

const val LOG_TAG = "AppLog"

@Suppress("MayBeConst", "ConstPropertyName")
private val debugEnabled: Boolean = false

private fun logToCrashlytics(msg: String, ex: Throwable?) {
    val extraMsg = " :: $ex".takeIf { ex != null }.orEmpty()
    FirebaseCrashlytics.getInstance().log(
        "$msg$extraMsg"
    )
}

fun logD(msg: String, e: Throwable? = null) {
    if (debugEnabled) e?.let { Log.d(LOG_TAG, msg, it) } ?: Log.d(LOG_TAG, msg)
    logToCrashlytics(msg, e)
}

fun logW(msg: String, e: Throwable? = null) {
    e?.let { Log.w(LOG_TAG, msg, it) } ?: Log.w(LOG_TAG, msg)
    logToCrashlytics(msg, e)
}

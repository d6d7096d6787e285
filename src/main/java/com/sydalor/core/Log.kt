package com.sydalor.core

/**
 * The native-ad SDK's log: each level writes through android.util.Log under one tag; a
 * Throwable, when given, is logged with its stack trace. The one-letter names are the levels the
 * SDK's compiled code calls: a debug, b and e error, c warning, i info.
 */
object Log {
    private const val TAG = "NtvSDK"

    @JvmStatic fun debug(message: String?) { android.util.Log.d(TAG, message.orEmpty()) }

    @JvmStatic fun log(message: String?) = debug(message)

    @JvmStatic fun info(message: String?) { android.util.Log.i(TAG, message.orEmpty()) }

    @JvmStatic fun warn(message: String?) { android.util.Log.w(TAG, message.orEmpty()) }

    @JvmStatic fun warning(message: String?) = warn(message)

    @JvmStatic @JvmOverloads
    fun error(message: String?, throwable: Throwable? = null) {
        android.util.Log.e(TAG, message.orEmpty(), throwable)
    }

    @JvmStatic
    fun exception(message: String?, throwable: Throwable?) = error(message, throwable)

    @JvmStatic fun a(message: String?) = debug(message)

    @JvmStatic @JvmOverloads
    fun b(message: String?, throwable: Throwable? = null) = error(message, throwable)

    @JvmStatic fun c(message: String?) = warn(message)

    @JvmStatic @JvmOverloads
    fun e(message: String?, throwable: Throwable? = null) = error(message, throwable)

    @JvmStatic fun i(message: String?) = info(message)
}

package com.torvalix.app.core.android.webview.exception

/**
 * This is a non-fatal custom exception for `LibChromeCrash` exceptions, specifically for a crashed `WebView` that differs from the one handling the crash.
 * These exceptions are recorded in Crashlytics as non-fatal issues.
 */
class LibChromeCrashDifferentWebViewException(message: String?, cause: Throwable?) : IllegalStateException(message, cause)

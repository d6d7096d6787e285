package com.torvalix.app.core.android.webview.exception

/**
 * According to the WebViewClient documentation,
 * the method `onRenderProcessGone` should be used to handle crashes that occur in the WebView's rendering process.
 *
 * Key details from the documentation:
 * Is called when the render process associated with the given WebView has crashed.
 * Multiple WebViews may be associated with the same render process; in this case, this callback will be called once for each WebViews affected.
 * If the application does not provide an implementation of this method, it will crash when the render process crashes.
 * This method is not responsible for initializing a new render process.
 * As a result of returning from this method, the objectâ€™s WebView will be in an error state and should no longer be used.
 * To avoid crashing, the application must return true from this callback when a crash occurs;
 * this indicates that the application has taken responsibility for handling the crashed render process, and the host application will not terminate as a result of the crash.
 */
open class LibChromeCrashException(message: String?, cause: Throwable?) : RuntimeException(message, cause)

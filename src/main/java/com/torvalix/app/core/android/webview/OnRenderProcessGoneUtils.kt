package com.torvalix.app.core.android.webview

import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView

import androidx.annotation.Keep

import com.torvalix.app.core.android.webview.exception.LibChromeCrashDifferentWebViewException
import com.torvalix.app.core.android.webview.exception.LibChromeCrashException
import com.torvalix.app.core.firebase.crashlytics.Crashlytics

/**
 * Handles the scenario when the `WebViewClient's` render process crashes.
 *
 * This function triggers when called onRenderProcessGone from webViewClient: Is called when the render process associated with the given WebView has crashed.
 * Multiple WebViews may be associated with the same render process; in this case, this callback will be called once for each WebViews affected.
 * If the application does not provide an implementation of this method, it will crash when the render process crashes.
 * This method is not responsible for initializing a new render process.
 * As a result of returning from this method, the objectâ€™s WebView will be in an error state and should no longer be used.
 * To avoid crashing, the application must return true from this callback when a crash occurs;
 * this indicates that the application has taken responsibility for handling the crashed render process,
 * and the host application will not terminate as a result of the crash.
 *
 * This function is called each time the `WebViewClient` encounters a crash in the rendering process.
 * When this crash is triggered, the following actions are taken:
 * 1. A `Crashlytics` non-fatal error is recorded with detailed information about the error, including:
 *    - WebView tag
 *    - Current URL
 *    - User agent string
 *    - Didcrash status
 *    - Renderer priority at the time of the exit
 * 2. If the crashed `WebView` is this `WebView`, it will be removed from the view hierarchy and destroyed to free up resources.
 * 3. If the crashed `WebView` is a different `WebView`, a separate non-fatal error type is recorded for it.
 *
 * @param view The `WebView` that triggered the crash.
 * @param detail The [RenderProcessGoneDetail] object containing information about the crash.
 * @return `true` indicates that the host application will not terminate due to the crash.
 */
@Keep
fun WebView.handleOnRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
    // A null view records nothing, but the function still returns true.
    view?.let {
        if (this == view) { // Same WebView
            // The message is built before destroy(), because the view must not be used after it is
            // destroyed.
            val message = "WebView: ${view.tag}, URL: ${view.url}, data: $ User Agent: ${view.settings.userAgentString}, didCrash: ${detail?.didCrash()}, rendererPriorityAtExit: ${detail?.rendererPriorityAtExit()}"
            Crashlytics.nonFatal(LibChromeCrashException(message, RuntimeException()))

            // Remove the current view if the crash occurs in this view.
            (view.parent as? ViewGroup)?.let { viewGroup ->
                viewGroup.removeView(view)
            }

            // It is detached from its parent first, so the layout never holds a destroyed view.
            // After a render crash the WebView is in an error state and cannot be reused.
            view.destroy()
        } else { // Different WebView
            // The crashed view is some other WebView. Only this view's details are logged, and
            // neither view is removed or destroyed.
            val message = "WebView: ${this.tag}, URL: ${this.url}, data: $ User Agent: ${this.settings.userAgentString}, didCrash: ${detail?.didCrash()}, rendererPriorityAtExit: ${detail?.rendererPriorityAtExit()}"
            Crashlytics.nonFatal(LibChromeCrashDifferentWebViewException(message, RuntimeException()))
        }
    }
    // Returns true in every case, including a null view, so the system treats the crash as handled
    // and does not end the app.
    return true // The host application will not crash.
}

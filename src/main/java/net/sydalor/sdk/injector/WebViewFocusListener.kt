/*
 * Ties a web view to window focus: gaining focus resumes its timers and page, and losing focus
 * pauses them. pauseTimers affects every web view in the process.
 */
package net.sydalor.sdk.injector

import android.view.ViewTreeObserver
import android.webkit.WebView
import com.sydalor.core.Log

class WebViewFocusListener(private val webView : WebView) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            webView.resumeTimers()
            webView.onResume()
            Log.debug("webview focus changed, resuming timers.")
        } else {
            webView.pauseTimers()
            webView.onPause()
            Log.debug("webview focus changed, pausing timers.")
        }
    }
}

package net.sydalor.android.webview

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torvalix.app.core.android.webview.handleOnRenderProcessGone

/**
 * Client for a web view of a layout that loads no page of the app's own (the native-ad display
 * slot): a crash of the render process is handled as the app's other web views handle it (logged,
 * the crashed view removed and destroyed), then [onRenderProcessGone] runs, so the app survives.
 */
class RenderGuardWebViewClient(
    private val webViewFromLayout: WebView,
    private val onRenderProcessGone: () -> Unit,
) : WebViewClient() {

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        val handled = webViewFromLayout.handleOnRenderProcessGone(view, detail)
        onRenderProcessGone()
        return handled
    }
}

/*
 * Drives the landing-page content web view. Once a page finishes it can size the view to the page
 * through the script bridge, it passes load errors on, and it sends link navigation to an external
 * viewer. Callbacks act only while the injector's weak reference to its injectable is alive.
 */
package net.sydalor.sdk.injector

import android.content.Intent
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sydalor.core.Log
import net.sydalor.sdk.injectable.NtvLandingPageInjectable
import net.sydalor.sdk.utils.NtvUtils
import net.sydalor.sdk.utils.WebTrackUtil

class InjectWithAdWebViewClient(
    private val injector: NtvLandingPageInjector<*>,
    private val injectable: NtvLandingPageInjectable
) : WebViewClient() {

    private val webTrackUtil = WebTrackUtil()

    override fun onPageFinished(view: WebView, url: String) {
        // The weak reference gates the work, so nothing runs after the injectable is collected,
        // though the constructor's injectable is the one called inside.
        injector.injectableRef.get()?.let {
            if (!injectable.contentWebViewShouldScroll()) {
                // In non-scrolling mode the page script reports its body height to the MyApp
                // bridge, which the injector's resize applies.
                view.loadUrl("javascript:MyApp.resize(document.body.getBoundingClientRect().height)")
                val scrollView = NtvUtils.findParentScrollView(view)
                webTrackUtil.sendScrollEventsToJS(view, scrollView, 0f)
            }
            injectable.contentWebViewOnPageFinished()
        }
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        injector.injectableRef.get()?.contentWebViewOnReceivedError(description)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // SSL errors are never proceeded
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Any non-null request opens outside the web view. A failed start, such as no matching
        // activity, is logged, and false lets the view load the page itself.
        return try {
            super.shouldOverrideUrlLoading(view, request)
            if (request != null) {
                val intent = Intent(Intent.ACTION_VIEW, request.url)
                view?.context?.startActivity(intent)
                return true
            }
            false
        } catch (e: java.lang.Exception) {
            Log.error("NtvLandingPageinjector shouldOverrideUrlLoading: " + e.message)
            false
        }
    }

}

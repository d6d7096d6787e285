/*
 * Wraps a WebView with one fixed configuration and reports page loading and link clicks to
 * optional listeners. Each constructor installs a page client and a progress client and applies
 * the same settings: JavaScript, DOM storage, a wide viewport in overview mode, pinch zoom without
 * on-screen controls, compatibility-mode mixed content and third-party cookies. Both clients share
 * the pageLoading flag. onPageStarted sets it and fires the start callback. Whichever comes first,
 * progress reaching 80 or onPageFinished, fires the finished callback once and clears the flag.
 * Link navigation is passed to the click listener, whose return value decides whether the WebView
 * loads the URL.
 */
package mnn.Android.ui.controls

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import mnn.Android.ui.DeepLinkingActivity

class APWebView : WebView {

    private var loadListener: OnLoadListener? = null
    private var clickListener: OnClickEventListener? = null
    /**
     * True from a page start until the first finish signal, so onWebViewLoadingFinished is sent at
     * most once per page even though both clients can report the end.
     */
    private var pageLoading = false

    constructor(context: Context) : super(context) {

        webChromeClient = WebChromeProgressClient()
        webViewClient = WebViewPageClient()

        scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY

        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        isFocusableInTouchMode = false

        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
    }

    /**
     * A listener set while a page is loading gets onWebViewLoadingStarted at once, so it never
     * sees a finish without a start; null only stops the callbacks.
     */
    fun setOnLoadListener(l: OnLoadListener?) {
        loadListener = l
        if (pageLoading && l != null) {
            l.onWebViewLoadingStarted()
        }
    }

    /**
     * Returning true from the listener stops the WebView from loading the URL; with no listener
     * set, every URL that reaches it loads normally.
     */
    fun setOnWebviewClickEventListener(l: OnClickEventListener?) {
        clickListener = l
    }

    /**
     * Runs the same setup as the single-argument constructor; this is the constructor used when
     * the view is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        webChromeClient = WebChromeProgressClient()
        webViewClient = WebViewPageClient()

        scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY

        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        isFocusableInTouchMode = false

        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        webChromeClient = WebChromeProgressClient()
        webViewClient = WebViewPageClient()

        scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY

        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        isFocusableInTouchMode = false

        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
    }

    /**
     * Receives the target URL as a string; true means the app handled it and the WebView must not
     * navigate.
     */
    interface OnClickEventListener {
        fun onWebViewClickEvent(request: String): Boolean
    }

    interface OnLoadListener {
        fun onWebViewLoadingStarted()
        fun onWebViewLoadingFinished()
    }

    private inner class WebViewPageClient : WebViewClient() {
        /**
         * The finished callback fires only if the progress client has not already sent it for this
         * page; the flag is cleared either way.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            if (pageLoading) {
                loadListener?.onWebViewLoadingFinished()
            }

            pageLoading = false
        }

        /**
         * The start callback fires on every page start, even if the previous page never reported
         * finishing.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            loadListener?.onWebViewLoadingStarted()

            pageLoading = true
        }

        /**
         * String overload: URLs accepted by isBranchUrl are always blocked without reaching the
         * listener, other non-file URLs go to the listener, and file URLs or null load normally.
         */
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

            if (DeepLinkingActivity.isBranchUrl(url)) {
                return true
            } else if (url != null && !url.startsWith("file")) {
                return clickListener?.onWebViewClickEvent(url) ?: false
            }
            return false
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (DeepLinkingActivity.isBranchUrl(request?.url.toString())) {
                return true
            } else if (request != null) {
                if (request.url?.toString() != null && !request.url.toString().startsWith("file")) {
                    return clickListener?.onWebViewClickEvent(request.url.toString()) ?: false
                } else if (request.url?.toString() != null) {
                    if (request.url.toString().startsWith("file:///android_asset")) {
                        return clickListener?.onWebViewClickEvent(request.url.toString()) ?: false
                    }
                }
            }

            return false
        }
    }

    private inner class WebChromeProgressClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

            // Treat the page as loaded once progress reaches 80%
            if (newProgress >= 80) {

                // Later progress updates and onPageFinished then find the flag false and send
                // nothing more for this page.
                if (pageLoading) {
                    loadListener?.onWebViewLoadingFinished()
                }
                pageLoading = false
            }
        }
    }
}

/*
 * A WebView for feed embeds that sets itself up the same way from each of its three constructors.
 * init installs the chrome and page clients and enables JavaScript, DOM storage, overview mode and
 * mixed content in compatibility mode. It turns on forced dark when the system is in night mode
 * and the WebView supports it, accepts third-party cookies, and makes a click open the current URL
 * in a web view screen. onTouchEvent keeps scroll gestures inside the embed while its content can
 * still move.
 */
package mnn.Android.ui.recycler

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.main.MainActivity

class EmbedItemWebView : WebView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * When the content cannot scroll in any direction, the parent is free to intercept, so the
     * feed scrolls instead.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Keep the parent from stealing the gesture while the embed itself can scroll
        if (canScrollHorizontally(1) || canScrollHorizontally(-1) || canScrollVertically(1) || canScrollVertically(-1)) {
            requestDisallowInterceptTouchEvent(true)
        }

        return super.onTouchEvent(event)
    }

    private fun init() {
        webChromeClient = EmbedChromeClient()
        webViewClient = EmbedWebViewClient()

        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Masking uiMode isolates the night bits, so only an explicit night setting turns on
        // forced dark.
        val nightModeFlags: Int = getResources().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            // FORCE_DARK depends on the installed WebView, so it is checked before use.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
            }
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        // url is null before any page has loaded, and openUrl turns that into an empty string.
        setOnClickListener { openUrl(this, url) }
    }

    private inner class EmbedChromeClient : WebChromeClient() {}

    private inner class EmbedWebViewClient : WebViewClient() {

        /**
         * Deferring to the default returns false, so the WebView follows links itself rather than
         * handing them to the app.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Casts the context to MainActivity. The return value is always true.
     */
    private fun openUrl(view: WebView, url: String?): Boolean {
        ChildScreenOpener.openWebViewFragment((view.context as MainActivity), url ?: "")
        return true
    }
}

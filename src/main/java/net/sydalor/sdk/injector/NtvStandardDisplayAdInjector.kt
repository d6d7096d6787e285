/*
 * Renders standard display ads as HTML inside the injectable's WebView and sizes that WebView from
 * dp values in the ad. canRecycle records the WebView-to-ad link in webViewDataMap, applies the
 * size, enables JavaScript and loads the ad HTML. All bound WebViews share a single WebViewClient
 * and touch listener. The client's callbacks use that map and NtvInjectorService.adDataByGroup to
 * find the ad and injectable behind a WebView, so they can report errors and forward link clicks
 * to the section adapter.
 */
package net.sydalor.sdk.injector

import android.util.TypedValue
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.sydalor.core.CoreCache
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.Log

import java.util.WeakHashMap

import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.injectable.NtvInjectable
import net.sydalor.sdk.injectable.NtvStandardDisplayInjectable
import net.sydalor.sdk.section.NtvSectionConfig

internal class NtvStandardDisplayAdInjector<T : NtvStandardDisplayInjectable>(private val injectableClass: Class<T>) : NtvBaseInjector<T>() {

    /**
     * Weak keys let an entry drop once its WebView is no longer strongly reachable; rebinding a
     * WebView replaces its previous ad.
     */
    internal val webViewDataMap: MutableMap<WebView, NtvAdData> = WeakHashMap()

    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            val injectable = NtvInjectorService.adDataByGroup[view] as? NtvStandardDisplayInjectable
            injectable?.contentWebViewOnPageFinished()
        }

        // Errors matter only for WebViews with a mapped ad; the ad is invalidated only when the
        // injectable found for the view is the one associated with that ad.
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            val data = webViewDataMap[view]
            data?.let {
                val injectable = NtvInjectorService.adDataByGroup[view] as? NtvStandardDisplayInjectable
                injectable?.contentWebViewOnReceivedError(description)

                if (injectable === data.associatedInjectable) {
                    data.setInvalid()
                }
            }
        }

        // Returning true stops the WebView from loading a link itself and hands it to the adapter
        // as a click-out. This happens whenever the WebView has a mapped ad, even with no adapter.
        // A failure, such as a missing container, is logged and returns false, so the WebView
        // loads the URL.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            try {
                webViewDataMap[view]?.let { data ->
                    val sectionConfig = CoreCache.getSectionWrapper(data.sectionUrl) as NtvSectionConfig
                    val container = data.coreAdData?.containerView() as ViewGroup
                    sectionConfig.adapter?.needsDisplayClickOutURL(url, sectionConfig.sectionId, container)
                    return true
                }
            } catch (e: Throwable) {
                Log.error("Failed to handle clickout URL to adapter", e)
            }

            return false
        }
    }

    /**
     * A single listener, given this injector, serves every WebView bound here.
     */
    private val touchListener = StandardDisplayTouchListener(this)

    override fun getInjectableClass() = injectableClass

    override fun canRecycle(injectable: NtvInjectable, data: NtvAdData): Boolean {
        try {
            injectable as NtvStandardDisplayInjectable
            injectable.apply {
                NtvBaseInjector.bind(injectable, contentWebView)

                val webView = injectable.contentWebView
                val view = injectable.view
                webViewDataMap[webView] = data

                //Set view size
                val layoutParams = webView.layoutParams

                // Ad sizes are in dp and are converted with the screen density, then truncated:
                // 320 by 50 dp at density 2.625 gives 840 by 131 px. A missing size throws and
                // fails the bind.
                var width = data.standardDisplayWidth!!
                layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width.toFloat(), view.resources.displayMetrics).toInt()

                var height = data.standardDisplayHeight!!
                layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height.toFloat(), view.resources.displayMetrics).toInt()

                webView.layoutParams = layoutParams

                val settings = webView.settings
                settings.javaScriptEnabled = true

                webView.setOnTouchListener(touchListener)

                webView.webViewClient = webViewClient
                webView.webChromeClient = WebChromeClient()

                // The HTML is loaded with no base URL; a missing HTML string throws and fails the
                // bind.
                webView.loadDataWithBaseURL(null, data.standardDisplayHtml!!, "text/html", "UTF-8", null)
            }
            return true
        } catch (e: Exception) {
            Log.error("Failed to inject into standard display ad container", e)
            // Besides the log, the failure is stashed for error reporting and the ad is marked
            // invalid.
            val error = CoreCompositeError(e, com.lansano.otpublishers.headless.Internal.Helper.a.i(NtvStandardDisplayAdInjector::class.simpleName, " injectWithAd"))
            CoreErrorReporting.stashError(error)
            data.setInvalid(e)
            return false
        }
    }

    /**
     * Base recycling runs first, and the WebView's content is then replaced so the previous
     * creative no longer shows.
     */
    override fun recycleAd(injectable: NtvInjectable, oldData: NtvAdData?, newData: NtvAdData) {
        super.recycleAd(injectable, oldData, newData)
        (injectable as NtvStandardDisplayInjectable).contentWebView.loadData("about:blank", "text/html", "UTF-8")
    }

}

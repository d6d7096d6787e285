/*
 * A JavaScript-enabled WebView that, outside edit mode, takes three bridge objects from the
 * dependency graph reached through provideData and registers each as a named JavaScript interface.
 * Each loadUrl call records its URL and headers, and reloadLastUrl replays them when
 * AndroidWebViewBridge runs its logMessageBlock. startActionMode swaps every incoming callback for
 * one of three wrapper callbacks.
 */
package com.torvalix.app.core.designsystem.components.views.webview

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.ActionMode
import android.view.MenuItem
import net.sydalor.android.webview.AndroidWebViewBridge
import net.sydalor.android.managers.ComponentHolder
import net.sydalor.android.appdi.ComponentBinding
import net.sydalor.android.provider.DataProvider
import net.sydalor.android.webbridge.AnalyticsBridge
import net.sydalor.android.webbridge.MessageBridge
import net.sydalor.android.webview2.NoOpActionModeCallback
import net.sydalor.android.webview2.OverScrollWebView
import net.sydalor.android.webview2.SelectionActionModeCallback
import net.sydalor.android.webview2.ShareActionModeCallback
import net.sydalor.android.webview2.WebViewMarker

/**
 * Custom WebView implementation with traceability support.
 */
class TraceableWebView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : OverScrollWebView(context, attrs), DataProvider {
        // Declared above the init block so its null initializer runs first; init then creates the
        // holder through provideData, which a later initializer would overwrite with null.
        var webViewDelegate: ComponentHolder? = null

        // ====================
        // Facade
        // ====================

        override fun provideData(): Any? = accessWebViewDelegate().provideData()

        // Creates the holder with this view on the first call and returns that same instance
        // afterward.
        internal fun accessWebViewDelegate(): ComponentHolder {
            if (webViewDelegate == null) webViewDelegate = ComponentHolder(this)
            return webViewDelegate!!
        }

        lateinit var analyticsJsInterface: AnalyticsBridge
        lateinit var dimensionInterceptor: MessageBridge
        lateinit var androidWebViewBridge: AndroidWebViewBridge
        private var dependenciesInjected = false

        // Last load parameters, used to reload the same page if needed
        private var lastUrl: String? = null
        // Null after the one-argument loadUrl, which sends reloadLastUrl to reload().
        private var lastAdditionalHeaders: Map<String, String>? = null

        var onShareSelectedText: ((String) -> Unit)? = null

        // Loads through super so the stored load parameters stay unchanged
        private fun reloadLastUrl() {
            // Falls back to the WebView's current url when no loadUrl override has run; after
            // loadUrl(x) the headers are null, so the reload() branch is taken.
            val currentUrl = lastUrl ?: url
            val headers = lastAdditionalHeaders
            if (currentUrl.isNullOrBlank() || headers == null) {
                reload()
            } else {
                super.loadUrl(currentUrl, headers)
            }
        }

        companion object {
            const val DEFAULT_FLAGS = 0

            @JvmStatic
            fun TraceableWebView.isShareMenuItem(item: MenuItem): Boolean {
                // A null intent or action becomes an empty string, which matches neither send
                // action.
                if (item.intent?.action.orEmpty()
                    in
                    listOf(
                        Intent.ACTION_SEND,
                        Intent.ACTION_SEND_MULTIPLE,
                    )
                ) {
                    return true
                }
                val itemTitle =
                    item.title
                        ?.toString()
                        .orEmpty()
                        .lowercase()
                val shareStringName = "share"
                // The check is a lowercase substring test, so both "Share via" and "Shared" return
                // true.
                return itemTitle == shareStringName || itemTitle.contains(shareStringName)
            }
        }

        init {
            if (!isInEditMode) {
                if (!dependenciesInjected) {
                    dependenciesInjected = true
                    // Both casts throw if provideData returns an object of another type; each
                    // bridge comes from a provider get() call.
                    with(provideData() as WebViewMarker) {
                        with(this as ComponentBinding) {
                            analyticsJsInterface =
                                module.analyticsBridgeProvider.get()
                            dimensionInterceptor =
                                component.messageBridgeProvider.get()
                            androidWebViewBridge =
                                component.androidWebViewBridgeProvider.get()
                        }
                    }
                }
            }
            // JavaScript must be enabled for the interfaces registered below to be reachable from
            // page scripts.
            with(settings) {
                javaScriptEnabled = true
            }
            // Each bridge is exposed to page scripts under the fixed global name given here.
            addJavascriptInterface(
                analyticsJsInterface,
                "AnalyticsWebInterface",
            )
            addJavascriptInterface(
                dimensionInterceptor,
                "DimensionInterceptorWebView",
            )
            addJavascriptInterface(
                androidWebViewBridge,
                "AndroidWebViewBridge",
            )
            with(androidWebViewBridge) {
                // When the bridge runs this block, the page loads again with the URL and headers
                // last passed to loadUrl.
                logMessageBlock = {
                    reloadLastUrl()
                }
            }
        }

        override fun loadUrl(
            url: String,
            additionalHttpHeaders: Map<String, String>,
        ) {
            lastUrl = url
            lastAdditionalHeaders = additionalHttpHeaders
            super.loadUrl(url, additionalHttpHeaders)
        }

        override fun loadUrl(url: String) {
            lastUrl = url
            // Clears headers left by an earlier call, so a later reload uses reload() and does not
            // replay them.
            lastAdditionalHeaders = null
            super.loadUrl(url)
        }

        // A null callback becomes a no-op callback, a Callback2 is wrapped by
        // SelectionActionModeCallback, and any other callback is wrapped by
        // ShareActionModeCallback.
        override fun startActionMode(callback: ActionMode.Callback?): ActionMode =
            super.startActionMode(
                when (callback) {
                    null -> NoOpActionModeCallback()
                    is ActionMode.Callback2 -> SelectionActionModeCallback(callback, this)
                    else -> ShareActionModeCallback(0, callback, this)
                },
            )

        // Uses the same callback mapping as the one-argument overload and passes the action mode
        // type through unchanged.
        override fun startActionMode(
            callback: ActionMode.Callback?,
            type: Int,
        ): ActionMode = super.startActionMode(
            when (callback) {
                null -> NoOpActionModeCallback()
                is ActionMode.Callback2 -> SelectionActionModeCallback(callback, this)
                else -> ShareActionModeCallback(0, callback, this)
            },
            type,
        )
    }

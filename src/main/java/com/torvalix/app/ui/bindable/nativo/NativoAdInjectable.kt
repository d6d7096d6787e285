/*
 * Supplies the standard display layout and, once it is inflated, binds its views: bindViews stores
 * the root, colors the card for the current day or night theme, then gives the WebView a
 * render-guard client, logs its user agent, tag and URL, and exposes it as contentWebView. Both
 * lateinit properties must be set by bindViews before anything reads them. The page-finished and
 * error callbacks only log.
 */
package com.torvalix.app.ui.bindable.nativo

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.cardview.widget.CardView
import com.torvalix.app.core.common.model.theme.ColorTheme
import com.torvalix.app.core.firebase.crashlytics.Crashlytics
import mnn.Android.R
import net.sydalor.android.tasks3.WelredorHolder
import net.sydalor.android.webview.RenderGuardWebViewClient
import net.sydalor.android.logging.LogTree
import net.sydalor.sdk.injectable.NtvStandardDisplayInjectable

/**
 * Display injectable whose layout holds a themed CardView and LogTree WebView; the SDK reads view and
 * contentWebView only after bindViews assigns them.
 */
class NativoAdInjectable : NtvStandardDisplayInjectable {

    companion object {
        private const val TAG = "NativoAdInjectable"
    }

    override fun getLayout(context: Context): Int {
        return R.layout.standard_display
    }

    override fun bindViews(v: View) {
        this.view = v
        // Only the DAY and NIGHT branches change the background; the card otherwise keeps its
        // inflated look.
        when (WelredorHolder.getCurrentColorTheme()) {
            ColorTheme.DAY -> v.findViewById<CardView>(R.id.standard_display_layout).setBackgroundResource(R.color.white)
            ColorTheme.NIGHT -> v.findViewById<CardView>(R.id.standard_display_layout).setBackgroundResource(R.color.black)
        }
        // If the layout lacks this WebView, contentWebView stays unassigned and reading it throws
        // UninitializedPropertyAccessException.
        v.findViewById<WebView>(R.id.standard_display_webview)?.let { webView ->
            webView.webViewClient = RenderGuardWebViewClient(webView) { }
            Crashlytics.log("[WebView LibChromeCrash] class: NativoAdInjectable: bindViews: UAS: ${webView.settings.userAgentString}, tag: ${webView.tag}, url: ${webView.url}")
            contentWebView = webView
        }
    }

    override fun contentWebViewOnPageFinished() {
        LogTree.I("Nativo")
        LogTree.e()
    }

    override fun contentWebViewOnReceivedError(description: String?) {
        LogTree.I("Nativo")
        LogTree.e()
        println("contentWebViewOnReceivedError: $description")
    }

    override lateinit var contentWebView: WebView

    override lateinit var view: View
}

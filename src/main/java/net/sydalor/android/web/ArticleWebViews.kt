@file:JvmName("ArticleWebViews")

package net.sydalor.android.web

import android.content.Context
import android.graphics.Color
import android.webkit.WebView

/**
 * Sets up a WebView that shows a piece of an article's own HTML (ArticleHtmlStringItem): no zoom
 * controls, the page laid out at the view's width, the app's fonts readable from
 * file:///android_res, and no background of its own (the row's container gives it).
 */
fun setupWebView(context: Context, webView: WebView) {
    webView.settings.apply {
        builtInZoomControls = false
        displayZoomControls = false
        setSupportZoom(false)
        useWideViewPort = false
        loadWithOverviewMode = false
        allowFileAccess = true
    }
    webView.isHorizontalScrollBarEnabled = false
    webView.setBackgroundColor(Color.TRANSPARENT)
}

/*
 * Hosts a single WebView built in code. onCreateViewEx creates it with JavaScript on and a client
 * that calls hideLoading when a page finishes. onViewCreated calls showLoading and loads the
 * argument address. Back presses step through the page history, and onDestroyView destroys the
 * view.
 */
package mnn.Android.ui.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import mnn.Android.ui.BaseFragment

/**
 * Shows the web page whose address is given under "WebViewFragment.url" in its arguments.
 */
class WebViewFragment : BaseFragment() {

    /**
     * Set in onCreateViewEx and cleared in onDestroyView, so it is null outside the view's
     * lifetime and every use checks for null.
     */
    private var webView: WebView? = null

    val url: String?
        get() = arguments?.getString("WebViewFragment.url")

    override fun onCreateViewEx(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val webView = WebView(inflater.context)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Fires for every page that finishes loading, including pages reached through links or
            // goBack, not only the first load.
            override fun onPageFinished(view: WebView?, url: String?) {
                hideLoading()
            }
        }
        this.webView = webView
        return webView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no address in the arguments, nothing is loaded and showLoading is not called.
        url?.let {
            showLoading()
            webView?.loadUrl(it)
        }
    }

    override fun isToolbarBackButtonEnabled(): Boolean = true

    /**
     * Returns true only when the history has an earlier page and goBack was called; with no view,
     * or at the first page, it returns false.
     */
    override fun onBackPressed(): Boolean {
        val webView = webView ?: return false
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    /**
     * The view is destroyed and the field cleared before the base teardown, so no destroyed
     * WebView stays reachable.
     */
    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}

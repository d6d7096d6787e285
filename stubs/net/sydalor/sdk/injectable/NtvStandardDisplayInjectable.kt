// Stand-in for the native-ad SDK's display ad view contract (no registry serves that SDK): the
// members the app's NativoAdInjectable fills. The stand-in SDK serves no ads, so its web view is
// never loaded with one.
package net.sydalor.sdk.injectable

import android.webkit.WebView

interface NtvStandardDisplayInjectable : NtvInjectable {
    var contentWebView: WebView

    fun contentWebViewOnPageFinished()

    fun contentWebViewOnReceivedError(description: String?)
}

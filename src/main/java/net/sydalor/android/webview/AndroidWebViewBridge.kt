package net.sydalor.android.webview

/**
 * The bridge shared by the app's web views (registered in each as "AndroidWebViewBridge"): each web
 * view sets the block that reloads its page, and the main screen runs it when the account state
 * changes, so the page is loaded again with the new session.
 */
class AndroidWebViewBridge {
    @JvmField
    var logMessageBlock: (() -> Unit)? = null
}

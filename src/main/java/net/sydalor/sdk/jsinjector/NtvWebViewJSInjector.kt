/*
 * Injects an ad unit script into a given WebView and, when the host layout scrolls, keeps that
 * WebView informed of its scroll position. injectLoadJS first adds the session's visitor cookie to
 * the unit URL on a background coroutine. It then switches to the main thread to fill the
 * configured load template, turn on JavaScript and third-party cookies, and load the result. A
 * per-view WebTrackUtil is kept in a weak map, so repeated injections into the same view reuse one
 * tracker.
 */
package net.sydalor.sdk.jsinjector

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebView
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreConfigService
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreSessionManager
import com.sydalor.core.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.sdk.utils.NtvUtils
import net.sydalor.sdk.utils.WebTrackUtil
import java.util.WeakHashMap

class NtvWebViewJSInjector private constructor(){

    companion object {
        private var instance: NtvWebViewJSInjector? = null
    }

    /**
     * Weak keys let a discarded WebView and its tracker be collected without explicit removal; 3
     * is only the initial capacity.
     */
    private val trackUtilsByView = WeakHashMap<WebView, WebTrackUtil>(3)

    val visitorParamName = "ntv_visitor"

    fun injectLoadJS(
        view: WebView,
        url: String,
        isScrollable: Boolean
    ) {
        // Each call starts its own coroutine, so two quick calls for one view may load in either
        // order.
        CoroutineScope(Dispatchers.Default).launch {
            var unitToInject = url

            //Prepare loadJS
            val visitorId: String? = CoreSessionManager.instance.getValueForCookie("visitor")
            if (visitorId != null) {
                //append visitor to ad unit
                try {
                    // Parsing the url keeps its existing escapes and query. If building
                    // fails, unitToInject stays the plain url, so the ad is still injected, just
                    // without the visitor parameter.
                    val builder: Uri.Builder = Uri.parse(url).buildUpon()
                    // For example, a unit URL whose query is "id=1" becomes one ending
                    // "?id=1&ntv_visitor=<visitorId>", with the value query-encoded by
                    // Uri.Builder.
                    builder.appendQueryParameter(visitorParamName, visitorId)
                    unitToInject = builder.build().toString()
                } catch (ex: Exception) {
                    CoreErrorReporting.stashError(  CoreCompositeError(ex, "Failed to append visitorID to loadJS") )
                }
            }
            // All WebView and view-hierarchy work below runs on the main thread, as Android
            // requires for WebView.
            withContext(Dispatchers.Main) {
                try {
                    var loadJS: String
                    val scrollView = NtvUtils.getParentScrollView(view)
                    // Content taller than its scroll container also counts as scrollable
                    val isScrollableFinal = scrollView?.let {
                        // For example, a child 2000 px tall inside a 1200 px scroll view counts as
                        // scrollable even when isScrollable is false; a scroll view with no child
                        // throws here, and the catch below handles it.
                        isScrollable || scrollView.getChildAt(0).height > scrollView.height
                    } ?: isScrollable

                    val loadJSTemplate = CoreConfigService.sharedConfig.loadJsTemplate
                    val isScrollableTagAttr = if(isScrollableFinal) "script.setAttribute('data-ntv-sdk','true');" else ""

                    // The template's first format slot gets the unit URL and the second gets the
                    // attribute snippet, which is empty when not scrollable; a template with too
                    // few slots for these two arguments throws and reaches the catch.
                    loadJS = String.format(loadJSTemplate, unitToInject, isScrollableTagAttr)
                    CookieManager.getInstance().setAcceptThirdPartyCookies(view, true)
                    view.settings.javaScriptEnabled = true

                    view.loadUrl(loadJS);

                    // The WebView's own scrolling is switched off, and a tracker forwards the
                    // container's scroll position together with the view's y offset instead.
                    if (isScrollableFinal) {
                        view.isVerticalScrollBarEnabled = false
                        view.isScrollContainer = false
                        //Start tracking the scrollview position
                        val existingTrackUtil = trackUtilsByView[view]
                        if (existingTrackUtil != null) {
                            existingTrackUtil
                        } else {
                            val trackUtil = WebTrackUtil()
                            trackUtilsByView[view] = trackUtil
                            trackUtil
                        }.sendScrollEventsToJS(view, scrollView, view.y)
                    }
                } catch (ex: Exception) {
                    CoreErrorReporting.stashError( CoreCompositeError(ex, "Failed inject loadJS") )
                    Log.error("Failed to inject ad unit in web view", ex)
                }
            }
        }
    }
}

/*
 * WebViewClient for an article WebView that decides which navigations it takes over and reports
 * page events through callbacks. Both shouldOverrideUrlLoading variants funnel into
 * handleUrlLoading. It skips empty or repeated links and schemes other than web and mailto, and
 * sends some links to AppUtils.openInChrome. It reloads the article URL itself with headers from
 * CharUtils.darkModeHeaders and hands any other accepted link, classified by LinkClassifier, to
 * onLinkCalled. lastUrl is the only mutable state and carries over between those calls.
 * Page-finished, resource, HTTP-error, not-found and network-error events each reach their own
 * callback.
 */
package net.sydalor.android.webview3;

import android.content.Context;
import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvalix.app.core.android.webview.OnRenderProcessGoneUtilsKt;
import com.torvalix.app.core.firebase.crashlytics.Crashlytics;

import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.adsignals.ApplicationContexts;
import net.sydalor.android.http.CharUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.helpers.AppUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.links.LinkClassifier;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.dao.Preconditions2;
import net.sydalor.android.text.StringUtils;

public final class ArticleWebClient extends WebViewClient {
    public final String articleUrl;
    public final boolean includeHeaders;
    /**
     * The last link this client took over. handleUrlLoading returns false when the same link comes
     * again, leaving that load to the WebView.
     */
    public String lastUrl;
    public final Function1 onErrorCalled;
    public final Function1 onLinkCalled;
    public final Function0 onNetworkError;
    public final Function0 onNotFound;
    public final Function0 onPageFinished;
    public final Function0 onResourcesLoaded;
    /**
     * The view this client was built for. Its settings and tag go into the Crashlytics log lines,
     * so it must be non-null.
     */
    public final WebView webView;

    // Each set bit in the mask replaces the matching argument with its default (doing nothing, or no article URL).
    public ArticleWebClient(WebView webView, boolean includeHeaders, Function0 pageFinished, Function1 linkCalled, Function1 onErrorCalled, Function0 onLoadResources, String articleUrl, int mask) {
        // Only bits 4, 16, 32 and 64 are read. Bits 1, 2 and 8 have no effect, since webView,
        // includeHeaders and linkCalled are always passed through. Example: mask 36 (32+4)
        // replaces pageFinished and onLoadResources with no-ops and keeps the rest.
        this(webView, includeHeaders, (mask & 4) != 0 ? () -> Unit.INSTANCE : pageFinished, linkCalled, (mask & 16) != 0 ? code -> Unit.INSTANCE : onErrorCalled, (mask & 32) != 0 ? () -> Unit.INSTANCE : onLoadResources, (mask & 64) != 0 ? null : articleUrl);
    }

    // Without not-found and network-error callbacks, those events do nothing.
    public ArticleWebClient(WebView webView, boolean includeHeaders, Function0 pageFinished, Function1 linkCalled, Function1 onErrorCalled, Function0 onLoadResources, String articleUrl) {
        this(webView, includeHeaders, pageFinished, linkCalled, onErrorCalled, onLoadResources, articleUrl, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
    }

    /**
     * Only the four callbacks checked below are guarded. onNotFound and onNetworkError are invoked
     * without checks, so a null one fails at its first event.
     */
    public ArticleWebClient(WebView webView, boolean includeHeaders, Function0 pageFinished, Function1 linkCalled, Function1 onErrorCalled, Function0 onLoadResources, String articleUrl, Function0 onNotFound, Function0 onNetworkError) {
        Intrinsics.checkNotNullParameter(pageFinished, "pageFinished");
        Intrinsics.checkNotNullParameter(linkCalled, "linkCalled");
        Intrinsics.checkNotNullParameter(onErrorCalled, "onErrorCalled");
        Intrinsics.checkNotNullParameter(onLoadResources, "onLoadResources");
        this.webView = webView;
        this.includeHeaders = includeHeaders;
        this.onPageFinished = pageFinished;
        this.onLinkCalled = linkCalled;
        this.onErrorCalled = onErrorCalled;
        this.onResourcesLoaded = onLoadResources;
        this.articleUrl = articleUrl;
        this.onNotFound = onNotFound;
        this.onNetworkError = onNetworkError;
        // Starting empty never blocks a real link, because handleUrlLoading refuses empty links
        // before comparing with lastUrl.
        this.lastUrl = "";
    }

    /**
     * Returns true when this client has handled the link and false to let the WebView load it. A
     * null url becomes an empty link and is refused at once.
     */
    public final boolean handleUrlLoading(WebView webView, String url) {
        LogTree.LOGGER.tag("WebUrl");
        LogTree.debug();
        String link = url == null ? "" : url;
        // A link equal to lastUrl is returned unhandled, so the second navigation to it loads in
        // the WebView.
        if (link.length() == 0 || Intrinsics.areEqual(this.lastUrl, link)) {
            return false;
        }
        // Only web URLs and mailto: links go further; any other scheme goes back to the WebView.
        if (!Preconditions2.isWebUrl(link) && !StringUtils.startsWith(link, "mailto:", false)) {
            return false;
        }
        try {
            // Links picked by shouldOpenExternally go to AppUtils.openInChrome. When the passed
            // view gives no context, nothing is opened and false is returned.
            if (ApplicationContexts.shouldOpenExternally(link)) {
                Context context = webView == null ? null : webView.getContext();
                if (context == null) {
                    return false;
                }
                AppUtils.openInChrome(Uri.parse(link), context);
                // The link was already handed to the browser, so true is returned; lastUrl is
                // not updated.
                return true;
            }
        } catch (Throwable throwable) {
            "::WebView?.handleOverrideUrlLoading: toUri exception, url: ".concat(link);
            // A failure while checking or opening the link is only logged, and the link then
            // continues down the in-app path.
            LogTree.warn(new Object[0]);
        }
        // lastUrl is recorded before the article check, so both the article reload and the
        // onLinkCalled hand-off refuse an immediate repeat of the same link.
        this.lastUrl = link;
        WebView clientWebView = this.webView;
        String articleUrl = this.articleUrl;
        // With no article URL, every accepted link is logged and passed to onLinkCalled.
        if (articleUrl == null) {
            Crashlytics.INSTANCE.log("[WebView LibChromeCrash] class: ArticleWebClient: loadLink: UAS: " + clientWebView.getSettings().getUserAgentString() + ", tag: " + clientWebView.getTag() + ", link: " + link + ", is different from articleUrl: " + articleUrl);
        } else {
            // Both sides are lowercased with Locale.ROOT, so links that differ from the article
            // URL only in capital letters still count as the article, whatever the device locale.
            String lowerLink = link.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerLink, "toLowerCase(...)");
            String lowerArticleUrl = articleUrl.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerArticleUrl, "toLowerCase(...)");
            if (Intrinsics.areEqual(lowerLink, lowerArticleUrl)) {
                Map headerArgs = CharUtils.darkModeHeaders(this.includeHeaders);
                Crashlytics.INSTANCE.log("[WebView LibChromeCrash] class: ArticleWebClient: UAS: " + clientWebView.getSettings().getUserAgentString() + ", tag: " + clientWebView.getTag() + ", loadLink: link: " + link + ", is same as articleUrl: " + articleUrl + ", headerArgs: " + headerArgs);
                if (webView != null) {
                    // The stored articleUrl, not the incoming link, is loaded with the headers
                    // through the view passed in. A null view skips the load but still returns
                    // true.
                    webView.loadUrl(articleUrl, headerArgs);
                }
                return true;
            }
            Crashlytics.INSTANCE.log("[WebView LibChromeCrash] class: ArticleWebClient: loadLink: UAS: " + clientWebView.getSettings().getUserAgentString() + ", tag: " + clientWebView.getTag() + ", link: " + link + ", is different from articleUrl: " + articleUrl);
        }
        // Reached for every accepted link that is not the article URL.
        this.onLinkCalled.invoke(LinkClassifier.classify(link));
        return true;
    }

    @Override // android.webkit.WebViewClient
    public final void onLoadResource(WebView webView, String url) {
        // Fires the callback for each resource before the base class runs.
        this.onResourcesLoaded.invoke();
        super.onLoadResource(webView, url);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        Crashlytics.INSTANCE.log("[WebView LibChromeCrash] class: ArticleWebClient: onPageFinished: UAS: " + this.webView.getSettings().getUserAgentString() + ", tag: " + this.webView.getTag() + ", view?.url: " + (webView == null ? null : webView.getUrl()) + ", url: " + url);
        this.onPageFinished.invoke();
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Only main-frame failures count as a network error; errors for subresources are ignored
        // here.
        if (webResourceRequest != null && webResourceRequest.isForMainFrame()) {
            LogTree logger2 = LogTree.LOGGER;
            logger2.tag("ArticleWebClient");
            if (webResourceError != null) {
                webResourceError.getErrorCode();
            }
            String.valueOf(webResourceError == null ? null : webResourceError.getDescription());
            LogTree.error();
            this.onNetworkError.invoke();
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        Integer statusCode;
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        if (webResourceResponse == null) {
            // A missing response is reported to onErrorCalled as -1.
            statusCode = -1;
        } else {
            statusCode = Integer.valueOf(webResourceResponse.getStatusCode());
        }
        // onErrorCalled fires for HTTP errors from any frame, while onNotFound follows only for a
        // main-frame 404 or 410. Example: a main-frame 410 calls onErrorCalled(410) and then
        // onNotFound, while a subresource 404 calls only onErrorCalled.
        this.onErrorCalled.invoke(statusCode);
        if (webResourceRequest != null && webResourceRequest.isForMainFrame() && CollectionsKt.listOf(Integer.valueOf(404), 410).contains(webResourceResponse != null ? Integer.valueOf(webResourceResponse.getStatusCode()) : null)) {
            this.onNotFound.invoke();
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        // Passes both this client's own view and the reported one to the shared handler and
        // returns its answer. Returning false here lets Android end the app process.
        return OnRenderProcessGoneUtilsKt.handleOnRenderProcessGone(this.webView, webView, renderProcessGoneDetail);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean handleUrlLoading = handleUrlLoading(webView, url);
        LogTree.debug(new Object[0]);
        return handleUrlLoading;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri requestUrl;
        String url;
        // A missing request or URL becomes null, which handleUrlLoading refuses with false.
        if (webResourceRequest != null && (requestUrl = webResourceRequest.getUrl()) != null) {
            url = requestUrl.toString();
        } else {
            url = null;
        }
        boolean handleUrlLoading = handleUrlLoading(webView, url);
        if (webResourceRequest != null && webResourceRequest.getUrl() != null) {
            webResourceRequest.getUrl().toString();
        }
        LogTree.debug(new Object[0]);
        return handleUrlLoading;
    }
}

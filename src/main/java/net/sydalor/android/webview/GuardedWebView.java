/*
 * Wraps a WebView so that, once destroy has run, later loadUrl, loadData, loadDataWithBaseURL,
 * postUrl and evaluateJavascript calls are silently dropped instead of reaching the destroyed
 * view. The public destroyed flag is the only state. It is set after the base destroy returns and
 * is never cleared, so an instance cannot be revived. Over-scrolling is disabled as well.
 */
package net.sydalor.android.webview;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.Map;

public final class GuardedWebView extends WebView {
    public boolean destroyed;

    public GuardedWebView(Context context) {
        super(context);
    }

    @Override // android.webkit.WebView
    public final void destroy() {
        // The flag is set only after the base teardown returns, so any call made during that
        // teardown still passes through.
        super.destroy();
        this.destroyed = true;
    }

    @Override // android.webkit.WebView
    public final void evaluateJavascript(String str, ValueCallback<String> valueCallback) {
        if (!this.destroyed) {
            super.evaluateJavascript(str, valueCallback);
        }
    }

    @Override // android.webkit.WebView
    public final void loadData(String data, String mimeType, String encoding) {
        if (!this.destroyed) {
            super.loadData(data, mimeType, encoding);
        }
    }

    @Override // android.webkit.WebView
    public final void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (!this.destroyed) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    @Override // android.webkit.WebView
    public final void loadUrl(String str, Map map) {
        if (!this.destroyed) {
            super.loadUrl(str, map);
        }
    }

    @Override // android.view.View
    public final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Skips the View implementation entirely and reports no clamping, so no over-scroll is
        // started from this path.
        return false;
    }

    @Override // android.webkit.WebView
    public final void postUrl(String str, byte[] bArr) {
        if (!this.destroyed) {
            super.postUrl(str, bArr);
        }
    }

    @Override // android.webkit.WebView
    public final void loadUrl(String str) {
        if (!this.destroyed) {
            super.loadUrl(str);
        }
    }
}

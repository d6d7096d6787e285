package net.sydalor.android.webview;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.Map;

/**
 * WebView that ignores load and script calls once destroy has run, and never over-scrolls.
 */
public final class GuardedWebView extends WebView {
    public boolean destroyed;

    public GuardedWebView(Context context) {
        super(context);
    }

    @Override // android.webkit.WebView
    public final void destroy() {
        super.destroy();
        // Set only after super.destroy returns, so calls made during destroy itself still reach
        // the base class.
        this.destroyed = true;
    }

    @Override // android.webkit.WebView
    public final void evaluateJavascript(String str, ValueCallback<String> valueCallback) {
        // Calls after destroy are dropped without a callback, so valueCallback never runs.
        if (!this.destroyed) {
            super.evaluateJavascript(str, valueCallback);
        }
    }

    @Override // android.webkit.WebView
    public final void loadData(String str, String str2, String str3) {
        if (!this.destroyed) {
            super.loadData(str, str2, str3);
        }
    }

    @Override // android.webkit.WebView
    public final void loadDataWithBaseURL(String str, String str2, String str3, String str4, String str5) {
        if (!this.destroyed) {
            super.loadDataWithBaseURL(str, str2, str3, str4, str5);
        }
    }

    @Override // android.webkit.WebView
    public final void loadUrl(String str, Map map) {
        if (!this.destroyed) {
            super.loadUrl(str, map);
        }
    }

    @Override // android.view.View
    public final boolean overScrollBy(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, boolean z) {
        // Returning false here means over-scroll never happens.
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

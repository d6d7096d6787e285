package net.sydalor.android.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.core.widget.NestedScrollView;

import com.torvalix.app.core.designsystem.components.views.webview.TraceableWebView;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The factory of the My Account sheet's hosted view (AccountScreenKt.showDeeplinkSheet, kind 21):
 * a scroll container holding the web view that MyAccountUrlLoader loads the account page into.
 * The sheet's loading flag is set while a page loads and cleared when it has finished, so the
 * sheet shows its loading indicator over the page in between.
 */
public final class ComposeViewFactory implements Function1 {
    public final int kind;
    public final State isLoading;
    public final CoroutineScope scope;

    public ComposeViewFactory(int kind, State isLoading, CoroutineScope scope) {
        this.kind = kind;
        this.isLoading = isLoading;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        NestedScrollView container = new NestedScrollView(context);
        TraceableWebView webView = new TraceableWebView(context, null);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        final MutableState loading = (MutableState) this.isLoading;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loading.setValue(Boolean.TRUE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loading.setValue(Boolean.FALSE);
            }
        });
        container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }
}

package net.sydalor.android.viewbinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledBodyTextView;

/**
 * Binding of an article's HTML text row (layout article_html_string_item): the body text, and the
 * web view (in its container, below a top margin) used for HTML the text view cannot show.
 */
public final class ArticleHtmlStringBinding implements ViewBinding {
    public final LinearLayout root;
    public final ScaledBodyTextView articleHtml;
    public final WebView articleWebView;
    public final FrameLayout topDynamicMargin;
    public final FrameLayout webviewContainer;
    public final WebView webView;

    public ArticleHtmlStringBinding(LinearLayout root, ScaledBodyTextView articleHtml, WebView articleWebView,
            FrameLayout topDynamicMargin, FrameLayout webviewContainer) {
        this.root = root;
        this.articleHtml = articleHtml;
        this.articleWebView = articleWebView;
        this.topDynamicMargin = topDynamicMargin;
        this.webviewContainer = webviewContainer;
        this.webView = articleWebView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

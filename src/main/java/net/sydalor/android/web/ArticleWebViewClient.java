package net.sydalor.android.web;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.sydalor.android.article4.ArticleHtmlStringItem;
import net.sydalor.android.callbacks.ComponentFactory;
import net.sydalor.android.links.LinkClassifier;
import net.sydalor.android.viewbinding.ArticleHtmlStringBinding;

/**
 * The WebView client of an article's HTML run shown as a web page (tables and lists,
 * ArticleHtmlStringItem): a tapped link is not loaded in the row; it goes where the text view's
 * links go (ArticleLinkMovementMethod): a '#' anchor to the item's fragment callback, a link of the
 * site to the item's link callback as an article, anything else out to the browser.
 */
public final class ArticleWebViewClient extends WebViewClient {
    public final ArticleHtmlStringItem item;
    public final ArticleHtmlStringBinding binding;

    public ArticleWebViewClient(ArticleHtmlStringItem item, ArticleHtmlStringBinding binding) {
        this.item = item;
        this.binding = binding;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String link = request.getUrl().toString().trim();
        if (link.isEmpty()) {
            return true;
        }
        int anchor = link.indexOf('#');
        if (link.startsWith("#") || (anchor >= 0 && link.startsWith("about:blank"))) {
            if (this.item.onFragmentClick != null) {
                this.item.onFragmentClick.invoke(link.substring(anchor + 1));
            }
            return true;
        }
        if (LinkClassifier.hasInternalHost(link)) {
            if (this.item.onLinkClick != null) {
                this.item.onLinkClick.invoke(ArticleHtmlStringItem.articleForLink(this.item, link));
            }
            return true;
        }
        ComponentFactory.INSTANCE.openExternalLink(this.binding.root.getContext(), link);
        return true;
    }
}

package net.sydalor.android.web;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.sydalor.android.article4.EmbedOrTopicItem;
import net.sydalor.android.callbacks.ComponentFactory;
import net.sydalor.android.viewbinding.ArticleEmbedBinding;

/**
 * The WebView client of an article's iframe embed (EmbedOrTopicItem): once the page has loaded the
 * embed is sized 16:9 again; a link tapped inside the embed is not loaded in the row but opened
 * out in the browser.
 */
public final class EmbedWebViewClient extends WebViewClient {
    public final EmbedOrTopicItem item;
    public final ArticleEmbedBinding binding;

    public EmbedWebViewClient(EmbedOrTopicItem item, ArticleEmbedBinding binding) {
        this.item = item;
        this.binding = binding;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        EmbedOrTopicItem.applyAspectRatio(this.binding);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String link = request.getUrl().toString().trim();
        if (!link.isEmpty()) {
            ComponentFactory.INSTANCE.openExternalLink(this.binding.root.getContext(), link);
        }
        return true;
    }
}

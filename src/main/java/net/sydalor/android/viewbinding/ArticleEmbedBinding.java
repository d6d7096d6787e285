/*
 * Holds the views of an embed row, which callers find and pass in. getRoot returns the
 * ConstraintLayout root.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.webview.TraceableWebView;

/**
 * Binding of an article's iframe embed (layout article_embed_item, EmbedOrTopicItem): the web view
 * in its container, and the caption below it.
 */
public final class ArticleEmbedBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ScaledExcerptTextView description;
    /**
     * The web view that displays the embed. It lives inside webviewContainer, and both are bound
     * separately.
     */
    public final TraceableWebView embedWv;
    public final FrameLayout webviewContainer;

    /**
     * The constructor does no lookups or checks; a null argument stays null in its field.
     */
    public ArticleEmbedBinding(ConstraintLayout root, ScaledExcerptTextView description, TraceableWebView embedWv,
            FrameLayout webviewContainer) {
        this.root = root;
        this.description = description;
        this.embedWv = embedWv;
        this.webviewContainer = webviewContainer;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

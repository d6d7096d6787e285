package net.sydalor.android.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * Binding of an article's pull quote (layout article_pull_quote_item, ArticlePullQuoteItem kind 0):
 * the quote and its attribution (the quote icon is looked up but not kept).
 */
public final class PullQuoteBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ScaledTagTextView authorTv;
    public final ScaledHeadlineTextView titleTv;

    public PullQuoteBinding(ConstraintLayout root, ScaledTagTextView authorTv, ScaledHeadlineTextView titleTv) {
        this.root = root;
        this.authorTv = authorTv;
        this.titleTv = titleTv;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

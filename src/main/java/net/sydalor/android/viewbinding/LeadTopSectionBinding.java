/*
 * Builds the article header binding by looking up each child by id under a root that must be a
 * FrameLayout. bind is the entry point: it casts the view and hands it to the private constructor.
 * The constructor runs every lookup once and caches the results in final fields, which getRoot and
 * callers then read.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mnn.Android.R;

/**
 * Binding of the article page's header (layout article_top_section_item, ArticleTopSectionItem):
 * the background layers, category, headline, subheadline and the lead's list.
 */
public final class LeadTopSectionBinding implements ViewBinding {
    public final FrameLayout root;
    public final View background;
    public final ImageView backgroundIv;
    public final TextView articleCategoryTv;
    public final TextView articleTitleTv;
    public final TextView articleSubTitleTv;
    public final RecyclerView leadRv;

    private LeadTopSectionBinding(FrameLayout root) {
        this.root = root;
        // findViewById returns null for an id absent from this tree, so a missing view leaves its
        // field null instead of throwing.
        this.background = root.findViewById(R.id.background);
        this.backgroundIv = root.findViewById(R.id.background_iv);
        this.articleCategoryTv = root.findViewById(R.id.article_category_tv);
        this.articleTitleTv = root.findViewById(R.id.article_title_tv);
        this.articleSubTitleTv = root.findViewById(R.id.article_sub_title_tv);
        this.leadRv = root.findViewById(R.id.lead_rv);
    }

    public static LeadTopSectionBinding bind(View view) {
        // Throws ClassCastException if view is not a FrameLayout.
        return new LeadTopSectionBinding((FrameLayout) view);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

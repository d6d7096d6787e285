/*
 * Binds the byline row by looking up its children itself. Only the static bind can build it, and
 * bind casts the given view to ConstraintLayout. Each field is filled by findViewById on that
 * root.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mnn.Android.R;

/**
 * Binding of an article's byline row (layout article_publish_info_item, ArticlePublishInfoItem):
 * the first author's image, the author names, the published/updated line, the translation link
 * and the share button's compose view.
 */
public final class ArticlePublishInfoItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView articleAuthorImage;
    public final ConstraintLayout authorNameArticleInfoConstraintLayout;
    public final TextView articleAuthorNameTv;
    public final TextView articleInfo;
    public final TextView tvLanguageChange;
    public final ComposeView publishInfoShareButtonCompose;

    /**
     * Private, so bind is the only way to create this binding. findViewById returns null for an ID
     * that is not in the layout, and the fields are not checked, so any of them can be null. The
     * typed assignment throws ClassCastException when a view has a different class.
     */
    private ArticlePublishInfoItemBinding(ConstraintLayout root) {
        this.root = root;
        this.articleAuthorImage = root.findViewById(R.id.article_author_image);
        this.authorNameArticleInfoConstraintLayout = root.findViewById(R.id.author_name_article_info_constraint_layout);
        this.articleAuthorNameTv = root.findViewById(R.id.article_author_name_tv);
        this.articleInfo = root.findViewById(R.id.article_info);
        this.tvLanguageChange = root.findViewById(R.id.tv_language_change);
        this.publishInfoShareButtonCompose = root.findViewById(R.id.publish_info_share_button_compose);
    }

    public static ArticlePublishInfoItemBinding bind(View view) {
        // The given view must itself be the row's ConstraintLayout root, or this cast throws.
        return new ArticlePublishInfoItemBinding((ConstraintLayout) view);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvalix.app.ui.article.bindable.ReadMoreTextView;

/**
 * Binding of an article's image (layout article_image_item, ArticleImageOrSponsorItem): the image
 * in its container with the icon that opens it full screen, and the caption below.
 */
public final class ArticleImageItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout imageContainer;
    public final ImageView articleIv;
    public final ConstraintLayout content;
    public final ReadMoreTextView descriptionTv;
    public final ImageView expandIv;

    public ArticleImageItemBinding(ConstraintLayout root, ConstraintLayout imageContainer, ImageView articleIv,
            ConstraintLayout content, ReadMoreTextView descriptionTv, ImageView expandIv) {
        this.root = root;
        this.imageContainer = imageContainer;
        this.articleIv = articleIv;
        this.content = content;
        this.descriptionTv = descriptionTv;
        this.expandIv = expandIv;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

/*
 * Bundles the article block row's thumbnail, headline, time label and divider with its layouts, so
 * adapter code can set them without lookups. Only stored references live here, and getRoot returns
 * rootView.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * Holds the views of the article_block_item layout that MultiLayoutItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class ItemArticleBlockBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View divider;

  public final ShapeableImageView imageThumbnail;

  /**
   * rootLayout and rootView are both ConstraintLayout parameters; the binding does not tie them
   * together, and only rootView is reported by getRoot.
   */
  public final ConstraintLayout rootLayout;

  public final ScaledExcerptTextView textHeadline;

  public final ScaledTagTextView textTimeAgo;

  /**
   * Assignment only: no view is searched for or validated here.
   */
  public ItemArticleBlockBinding(ConstraintLayout rootView, View divider, ShapeableImageView imageThumbnail, ConstraintLayout rootLayout, ScaledExcerptTextView textHeadline, ScaledTagTextView textTimeAgo) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageThumbnail = imageThumbnail;
    this.rootLayout = rootLayout;
    this.textHeadline = textHeadline;
    this.textTimeAgo = textTimeAgo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

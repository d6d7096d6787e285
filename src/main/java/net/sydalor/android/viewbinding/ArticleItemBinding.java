/*
 * Holds the five views of a default list article row plus its root, all passed in already found.
 * getRoot returns rootView.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * Holds the views of the list_b_default_item layout that KitchenSinkArticleItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class ArticleItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ScaledTagTextView helperTextTimeAgo;

  public final ShapeableImageView imageThumbnail;

  /**
   * A separate constructor argument from rootView. getRoot always returns rootView, never this
   * view.
   */
  public final ConstraintLayout itemRoot;

  public final ScaledTagTextView textEyebrow;

  public final ScaledExcerptTextView textHeadline;

  /**
   * The parameter order matches the field order: root, time-ago text, thumbnail, item root,
   * eyebrow, headline.
   */
  public ArticleItemBinding(ConstraintLayout rootView, ScaledTagTextView helperTextTimeAgo, ShapeableImageView imageThumbnail, ConstraintLayout itemRoot, ScaledTagTextView textEyebrow, ScaledExcerptTextView textHeadline) {
    this.rootView = rootView;
    this.helperTextTimeAgo = helperTextTimeAgo;
    this.imageThumbnail = imageThumbnail;
    this.itemRoot = itemRoot;
    this.textEyebrow = textEyebrow;
    this.textHeadline = textHeadline;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

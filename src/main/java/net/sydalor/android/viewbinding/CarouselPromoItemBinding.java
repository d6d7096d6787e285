/*
 * Groups the five views of one carousel promo row so callers reach them as typed fields instead of
 * repeated lookups. The constructor only stores the references it is handed, and getRoot hands
 * back the outer layout.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * Holds the views of the carousel_a_promo_item layout that PromoItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class CarouselPromoItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Kept apart from rootView: the constructor takes two separate ConstraintLayout arguments, and
   * nothing here checks whether they are the same object.
   */
  public final ConstraintLayout root;

  public final ScaledExcerptTextView textHeadline;

  public final ScaledTagTextView helperTextTimeAgo;

  public final ShapeableImageView imageThumbnail;

  public CarouselPromoItemBinding(ConstraintLayout rootView, ConstraintLayout root, ScaledExcerptTextView textHeadline, ScaledTagTextView helperTextTimeAgo, ShapeableImageView imageThumbnail) {
    this.rootView = rootView;
    this.root = root;
    this.textHeadline = textHeadline;
    this.helperTextTimeAgo = helperTextTimeAgo;
    this.imageThumbnail = imageThumbnail;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

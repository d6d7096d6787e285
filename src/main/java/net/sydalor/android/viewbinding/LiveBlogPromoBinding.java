/*
 * Holds the live blog promo row: main image, headline, description, time label, a read-more label,
 * and a divider inside a container. Every field is set once by the constructor from views already
 * found, and getRoot returns rootView.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * Holds the views of the live_blog_main_promo_item layout that LiveBlogPromoItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class LiveBlogPromoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View divider;

  public final ScaledTagTextView helperTextTimeAgo;

  public final AppCompatImageView imageMain;

  /**
   * container is a second ConstraintLayout separate from rootView, and the binding does not relate
   * the two.
   */
  public final ConstraintLayout container;

  public final ScaledExcerptTextView textHeadline;

  /**
   * The read-more prompt is a ScaledTagTextView, the same type as the time label, not a button.
   */
  public final ScaledTagTextView textReadMore;

  public final ScaledExcerptTextView tvDescription;

  public LiveBlogPromoBinding(ConstraintLayout rootView, View divider, ScaledTagTextView helperTextTimeAgo, AppCompatImageView imageMain, ConstraintLayout container, ScaledExcerptTextView textHeadline, ScaledTagTextView textReadMore, ScaledExcerptTextView tvDescription) {
    this.rootView = rootView;
    this.divider = divider;
    this.helperTextTimeAgo = helperTextTimeAgo;
    this.imageMain = imageMain;
    this.container = container;
    this.textHeadline = textHeadline;
    this.textReadMore = textReadMore;
    this.tvDescription = tvDescription;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

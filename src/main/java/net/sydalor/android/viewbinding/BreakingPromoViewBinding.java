/*
 * Holds the nine views of the main breaking promo, passed in already found. getRoot returns the
 * ConstraintLayout root.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * Holds the views of the breaking_list_a_main_promo layout that BreakingPromoItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class BreakingPromoViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView breakingListAImage;

  /**
   * A plain View with no narrower type, so nothing type-specific can be called on it without a
   * cast.
   */
  public final View divider;

  public final ConstraintLayout promoContainer;

  public final ScaledTagTextView textEyebrow;

  public final ScaledHeadlineTextView textHeadline;

  /**
   * Like the eyebrow and the time-ago text, this is a ScaledTagTextView, while the headline and
   * description use their own scaled types.
   */
  public final ScaledTagTextView textReadMore;

  public final ScaledTagTextView textTimeAgo;

  public final ScaledExcerptTextView tvDescription;

  /**
   * The arguments follow the field order. Nothing is checked, so every view must already have been
   * found.
   */
  public BreakingPromoViewBinding(ConstraintLayout rootView, AppCompatImageView breakingListAImage, View divider, ConstraintLayout promoContainer, ScaledTagTextView textEyebrow, ScaledHeadlineTextView textHeadline, ScaledTagTextView textReadMore, ScaledTagTextView textTimeAgo, ScaledExcerptTextView tvDescription) {
    this.rootView = rootView;
    this.breakingListAImage = breakingListAImage;
    this.divider = divider;
    this.promoContainer = promoContainer;
    this.textEyebrow = textEyebrow;
    this.textHeadline = textHeadline;
    this.textReadMore = textReadMore;
    this.textTimeAgo = textTimeAgo;
    this.tvDescription = tvDescription;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

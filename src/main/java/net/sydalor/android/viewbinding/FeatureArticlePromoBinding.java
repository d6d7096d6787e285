/*
 * Exposes the feature promo row's views as final fields: image, eyebrow, headline, content text,
 * time label, and a call-to-action made of a layout plus its text. The constructor takes them
 * already resolved and keeps them. getRoot gives the outer layout, which the ViewBinding contract
 * treats as the row's top view.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * Holds the views of the feature_article_promo layout that FeaturePromoItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class FeatureArticlePromoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The call-to-action is typed as a LinearLayout, not a Button, and its label is the separate
   * ctaText field.
   */
  public final LinearLayout ctaButton;

  public final TextView ctaText;

  public final ScaledTagTextView helperTextTimeAgo;

  public final AppCompatImageView imageMain;

  /**
   * A second ConstraintLayout besides rootView; getRoot ignores it and returns rootView.
   */
  public final ConstraintLayout parentView;

  public final ScaledExcerptTextView textContent;

  public final ScaledTagTextView textEyebrow;

  public final ScaledHeadlineTextView textHeadline;

  public FeatureArticlePromoBinding(ConstraintLayout rootView, LinearLayout ctaButton, TextView ctaText, ScaledTagTextView helperTextTimeAgo, AppCompatImageView imageMain, ConstraintLayout parentView, ScaledExcerptTextView textContent, ScaledTagTextView textEyebrow, ScaledHeadlineTextView textHeadline) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.ctaText = ctaText;
    this.helperTextTimeAgo = helperTextTimeAgo;
    this.imageMain = imageMain;
    this.parentView = parentView;
    this.textContent = textContent;
    this.textEyebrow = textEyebrow;
    this.textHeadline = textHeadline;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

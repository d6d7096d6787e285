/*
 * Stores the six views of the cross-promotion row exactly as they are passed in. getRoot returns
 * the ConstraintLayout root.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

/**
 * Holds the views of the article_cross_promotion_container layout that ComposeState binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class ArticleCrossPromotionBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ComposeView composeView;

  public final ScaledHeadlineTextView categoryTv;

  /**
   * A plain View with no narrower type, used only as a line between sections.
   */
  public final View divider;

  public final FrameLayout dividerContent;

  public final View redBarView;

  /**
   * The arguments are stored without null checks, so the caller must pass views that were all
   * found.
   */
  public ArticleCrossPromotionBinding(ConstraintLayout root, ComposeView composeView, ScaledHeadlineTextView categoryTv, View divider, FrameLayout dividerContent, View redBarView) {
    this.root = root;
    this.composeView = composeView;
    this.categoryTv = categoryTv;
    this.divider = divider;
    this.dividerContent = dividerContent;
    this.redBarView = redBarView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}

/*
 * Holds the three views of the breaking strip plus its root, taken as found and stored unchanged.
 * getRoot returns rootView.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

/**
 * Holds the views of the breaking_strip layout that SearchTermHolder binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class BreakingStripBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root, bound apart from rootView.
   */
  public final ConstraintLayout container;

  public final ScaledHeadlineTextView textTitle;

  public final ScaledExcerptTextView tvDescriptions;

  /**
   * The constructor stores each argument as given, with no lookups or null checks.
   */
  public BreakingStripBinding(ConstraintLayout rootView, ConstraintLayout container, ScaledHeadlineTextView textTitle, ScaledExcerptTextView tvDescriptions) {
    this.rootView = rootView;
    this.container = container;
    this.textTitle = textTitle;
    this.tvDescriptions = tvDescriptions;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

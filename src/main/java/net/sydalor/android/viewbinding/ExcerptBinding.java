/*
 * Keeps a constraint layout root and a scaled excerpt text view passed in by the caller, with no
 * lookup or null checks. getRoot returns the root layout so it can be placed in a view hierarchy.
 */
package net.sydalor.android.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

import androidx.viewbinding.ViewBinding;

public final class ExcerptBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ScaledExcerptTextView excerpt;

  public ExcerptBinding(ConstraintLayout rootView, ScaledExcerptTextView excerpt,
      ScaledHeadlineTextView headline) {
    this.rootView = rootView;
    this.excerpt = excerpt;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

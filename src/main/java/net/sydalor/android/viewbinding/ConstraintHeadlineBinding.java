/*
 * Groups a constraint layout root, an inner constraint layout and a scaled headline text view as
 * given to the constructor. getRoot returns rootView, and containerLayout is a separate field that
 * the constructor stores without comparing it to the root.
 */
package net.sydalor.android.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintHeadlineBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout containerLayout;

  public final ScaledHeadlineTextView title;

  public ConstraintHeadlineBinding(ConstraintLayout rootView, ConstraintLayout containerLayout,
      ScaledHeadlineTextView title) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

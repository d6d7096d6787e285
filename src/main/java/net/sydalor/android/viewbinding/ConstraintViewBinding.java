/*
 * Pairs a constraint layout root with a plain View field named divider, both stored as passed.
 * getRoot returns the root layout.
 */
package net.sydalor.android.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View divider;

  public ConstraintViewBinding(ConstraintLayout rootView, View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

/*
 * Keeps three constraint layouts supplied by the caller: the root returned from getRoot, plus
 * content and footer layouts. All three are stored without lookup or checks, so the caller decides
 * which views fill each field.
 */
package net.sydalor.android.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTripleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public ConstraintTripleBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

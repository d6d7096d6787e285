/*
 * Pairs a constraint layout root with a Compose view supplied by the caller. getRoot returns the
 * layout, and nothing here looks up or checks the views.
 */
package net.sydalor.android.viewbinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ComposeConstraintBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ComposeView composeView;

  public ComposeConstraintBinding(ConstraintLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

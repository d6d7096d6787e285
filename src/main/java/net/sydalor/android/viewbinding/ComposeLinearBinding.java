/*
 * Holds a linear layout root and a Compose view exactly as passed in, with no lookup or
 * validation. getRoot exposes the linear layout as the binding's root view.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ComposeLinearBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ComposeView composeView;

  public ComposeLinearBinding(LinearLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

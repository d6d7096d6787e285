/*
 * Pairs a linear layout root with a Compose view given to the constructor and returns that layout
 * from getRoot. Both fields keep exactly what was passed.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ComposeLinearAltBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ComposeView composeView;

  public ComposeLinearAltBinding(LinearLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

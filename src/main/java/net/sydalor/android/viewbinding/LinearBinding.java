/*
 * Wraps a linear layout root for the ViewBinding interface. getRoot returns that layout as it was
 * passed to the constructor.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class LinearBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LinearBinding(LinearLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

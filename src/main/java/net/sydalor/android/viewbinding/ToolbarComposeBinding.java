/*
 * Pairs a linear layout root with a Compose view, both stored as given. getRoot returns the linear
 * layout, and nothing else is computed here.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ToolbarComposeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ComposeView composeView;

  public ToolbarComposeBinding(LinearLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

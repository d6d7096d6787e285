/*
 * Holds two Compose views as given to the constructor. The one passed as rootView is what getRoot
 * returns, and nothing is looked up or checked.
 */
package net.sydalor.android.viewbinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ComposePairBinding2 implements ViewBinding {
  public final ComposeView rootView;

  public final ComposeView composeView;

  public ComposePairBinding2(ComposeView rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Note that the constructor takes recyclerView before bottomContainer, which is not the order of
 * the field declarations.
 */
public final class FrameRecyclerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout bottomContainer;

  public final RecyclerView recyclerView;

  public FrameRecyclerBinding(FrameLayout rootView, RecyclerView recyclerView,
      FrameLayout bottomContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.bottomContainer = bottomContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

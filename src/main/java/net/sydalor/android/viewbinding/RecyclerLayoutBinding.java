/*
 * Groups a constraint layout root, an inner content layout and a recycler view passed by the
 * caller. getRoot returns the root, and no views are looked up or checked here.
 */
package net.sydalor.android.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final RecyclerView recycler;

  public RecyclerLayoutBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
      RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.contentLayout = contentLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

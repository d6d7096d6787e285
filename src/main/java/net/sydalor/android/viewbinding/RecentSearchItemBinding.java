/*
 * Keeps the recent-search row's views in final fields that the constructor sets once, and getRoot
 * exposes rootView as the ViewBinding root.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;

/**
 * Holds the views of the recent_search_item layout that SearchTermHolder binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class RecentSearchItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * buttonClose and imageClose are separate fields, and nothing here links them, so a click
   * handler must be set on whichever one is meant to react.
   */
  public final ConstraintLayout buttonClose;

  public final ImageView imageClose;

  public final ConstraintLayout container;

  public final ScaledExcerptTextView textTitle;

  /**
   * Stores each argument as given with no null checks. rootView, buttonClose and container are all
   * ConstraintLayout, so a swap among them compiles.
   */
  public RecentSearchItemBinding(ConstraintLayout rootView, ConstraintLayout buttonClose, ImageView imageClose, ConstraintLayout container, ScaledExcerptTextView textTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.imageClose = imageClose;
    this.container = container;
    this.textTitle = textTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

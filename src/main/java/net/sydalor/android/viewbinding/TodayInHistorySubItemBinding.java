/*
 * Builds the sub-item binding from an inflated view through bind, or takes its views directly
 * through the constructor. getRoot returns root.
 */
package net.sydalor.android.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

import mnn.Android.R;

import net.sydalor.android.views.ViewFinder;

/**
 * Holds the views of the today_in_history_sub_item layout that GalleryItem's today-in-history
 * rows bind.
 */
public final class TodayInHistorySubItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final View sideBar;

  public final ScaledExcerptTextView bulletText;

  public final ScaledTagTextView textTimeAgo;

  public TodayInHistorySubItemBinding(ConstraintLayout root, View sideBar, ScaledExcerptTextView bulletText, ScaledTagTextView textTimeAgo) {
    this.root = root;
    this.sideBar = sideBar;
    this.bulletText = bulletText;
    this.textTimeAgo = textTimeAgo;
  }

  /** Throws, naming the first view missing, when the layout lacks one of them. */
  public static TodayInHistorySubItemBinding bind(View view) {
    // viewId is reassigned before each lookup, so when the chain falls through it still holds the
    // failing id. For example, if sideBar is found but bulletText is missing, the message names
    // bulletText.
    int viewId = R.id.sideBar;
    // The search covers only the root's children, so an id on view itself does not match. If view
    // is not a ViewGroup, this first lookup fails and the message names sideBar.
    View sideBar = ViewFinder.findChildViewById(view, viewId);
    if (sideBar != null) {
      viewId = R.id.bulletText;
      // The result type comes from the assignment target. A view with the right id but another
      // class throws ClassCastException here, not the missing-view message.
      ScaledExcerptTextView bulletText = ViewFinder.findChildViewById(view, viewId);
      if (bulletText != null) {
        viewId = R.id.textTimeAgo;
        ScaledTagTextView textTimeAgo = ViewFinder.findChildViewById(view, viewId);
        if (textTimeAgo != null) {
          // The root cast throws ClassCastException if view is not a ConstraintLayout, and it runs
          // only after all three children were found.
          return new TodayInHistorySubItemBinding((ConstraintLayout) view, sideBar, bulletText, textTimeAgo);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
  }

  @Override
  public View getRoot() {
    return root;
  }
}

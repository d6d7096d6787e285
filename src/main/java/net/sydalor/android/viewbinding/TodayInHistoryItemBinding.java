/*
 * Keeps a today-in-history list row's views in final fields that the constructor sets once.
 * getRoot exposes rootView, and root is kept as a separate ConstraintLayout reference.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * Holds the views of the list_default_with_today_in_history_title layout that TodayInHistoryItem2 binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class TodayInHistoryItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView imageMain;

  public final ConstraintLayout root;

  public final ScaledExcerptTextView textHeadline;

  public final ScaledTagTextView textTimeAgo;

  /**
   * rootView and root are both ConstraintLayout and come first and third, with imageMain between
   * them. Swapping them compiles but changes what getRoot returns.
   */
  public TodayInHistoryItemBinding(ConstraintLayout rootView, AppCompatImageView imageMain, ConstraintLayout root, ScaledExcerptTextView textHeadline, ScaledTagTextView textTimeAgo) {
    this.rootView = rootView;
    this.imageMain = imageMain;
    this.root = root;
    this.textHeadline = textHeadline;
    this.textTimeAgo = textTimeAgo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

package net.sydalor.android.viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;

/**
 * Holds the views of the recent_search_header layout that HubRowItem binds: the title and the
 * clear-all button; root and rootView are the same layout, as the row builds it.
 */
public final class RecentSearchHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout buttonClearAll;

  public final ConstraintLayout root;

  public final ScaledExcerptTextView textTitle;

  public RecentSearchHeaderBinding(ConstraintLayout rootView, ConstraintLayout buttonClearAll, ConstraintLayout root, ScaledExcerptTextView textTitle) {
    this.rootView = rootView;
    this.buttonClearAll = buttonClearAll;
    this.root = root;
    this.textTitle = textTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

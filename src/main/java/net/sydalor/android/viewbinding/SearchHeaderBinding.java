package net.sydalor.android.viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;

/**
 * Holds the views of the search_result_header_item layout that SearchResultHeaderItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class SearchHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout root;

  public final ScaledExcerptTextView textHeadline;

  public SearchHeaderBinding(ConstraintLayout rootView, ConstraintLayout root, ScaledExcerptTextView textHeadline) {
    this.rootView = rootView;
    this.root = root;
    this.textHeadline = textHeadline;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;

/**
 * Holds the views of the local_news_list_item layout that LocalNewsListItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class LocalNewsListItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View backgroundLine;

  public final LinearLayout root;

  public final ScaledExcerptTextView titleTextView;

  public LocalNewsListItemBinding(LinearLayout rootView, View backgroundLine, LinearLayout root, ScaledExcerptTextView titleTextView) {
    this.rootView = rootView;
    this.backgroundLine = backgroundLine;
    this.root = root;
    this.titleTextView = titleTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

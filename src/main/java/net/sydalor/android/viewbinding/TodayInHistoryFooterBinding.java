package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

/**
 * Holds the views of the today_in_history_footer_item layout that ComposeState binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class TodayInHistoryFooterBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout container;

  public final ScaledHeadlineTextView headerTextTitle;

  public final ImageView imageCarat;

  public TodayInHistoryFooterBinding(LinearLayout rootView, LinearLayout container, ScaledHeadlineTextView headerTextTitle, ImageView imageCarat) {
    this.rootView = rootView;
    this.container = container;
    this.headerTextTitle = headerTextTitle;
    this.imageCarat = imageCarat;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

/*
 * Keeps the search result row's views in final fields. rootView is what getRoot returns, and
 * container is a separate LinearLayout reference. The title, description and time-ago texts each
 * use a different scaled text view type.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * Holds the views of the search_result_spotlight_item layout that mainActivity binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class SearchResultItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout container;

  public final ScaledExcerptTextView textDescription;

  public final ScaledHeadlineTextView textTitle;

  public final ScaledTagTextView helperTextTimeAgo;

  /**
   * imageMain is a Material ShapeableImageView, so its shape comes from that view's shape
   * appearance, not from anything in this class.
   */
  public final ShapeableImageView imageMain;

  /**
   * The three text parameters all have different types, so passing description and title in the
   * wrong order fails to compile. rootView and container are both LinearLayout, so a swap between
   * them compiles and changes what getRoot returns.
   */
  public SearchResultItemBinding(LinearLayout rootView, LinearLayout container, ScaledExcerptTextView textDescription, ScaledHeadlineTextView textTitle, ScaledTagTextView helperTextTimeAgo, ShapeableImageView imageMain) {
    this.rootView = rootView;
    this.container = container;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.helperTextTimeAgo = helperTextTimeAgo;
    this.imageMain = imageMain;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

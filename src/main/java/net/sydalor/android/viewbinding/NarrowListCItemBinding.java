/*
 * Holds the narrow list row's headline and time label along with its layouts, all stored as
 * passed, and getRoot returns rootView.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * Holds the views of the narrow_list_c_item layout that NarrowArticleItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class NarrowListCItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * parentView is another LinearLayout passed alongside rootView, and getRoot does not return it.
   */
  public final LinearLayout parentView;

  /**
   * The time label here is named readTextTimeAgo, where sibling bindings use helperTextTimeAgo or
   * textTimeAgo.
   */
  public final ScaledTagTextView readTextTimeAgo;

  public final ScaledExcerptTextView textHeadline;

  public NarrowListCItemBinding(LinearLayout rootView, LinearLayout parentView, ScaledTagTextView readTextTimeAgo, ScaledExcerptTextView textHeadline) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.readTextTimeAgo = readTextTimeAgo;
    this.textHeadline = textHeadline;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

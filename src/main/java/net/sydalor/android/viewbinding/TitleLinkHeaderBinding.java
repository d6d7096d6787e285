/*
 * Keeps the title-and-link header's views in final fields set once by the constructor, and getRoot
 * exposes rootView. One field is a nested binding rather than a view.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

/**
 * Holds the views of the title_link_header_item layout that mainActivity binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class TitleLinkHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ScaledHeadlineTextView headerTextTitle;

  public final ImageView imageTitleIcon;

  /**
   * includePrompt is a MultiRootBinding object, not a View. Its views are reached through that
   * binding, and it cannot be added to a layout directly.
   */
  public final MultiRootBinding includePrompt;

  public final LinearLayout container;

  public final ScaledExcerptTextView tvDescriptions;

  /**
   * headerTextTitle and tvDescriptions have different types, so they cannot be swapped. rootView
   * and container are both LinearLayout, so a swap between them compiles and changes what getRoot
   * returns.
   */
  public TitleLinkHeaderBinding(LinearLayout rootView, ScaledHeadlineTextView headerTextTitle, ImageView imageTitleIcon, MultiRootBinding includePrompt, LinearLayout container, ScaledExcerptTextView tvDescriptions) {
    this.rootView = rootView;
    this.headerTextTitle = headerTextTitle;
    this.imageTitleIcon = imageTitleIcon;
    this.includePrompt = includePrompt;
    this.container = container;
    this.tvDescriptions = tvDescriptions;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

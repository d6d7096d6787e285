/*
 * Holds the first list header style: title and description text, a title icon and a caret image, a
 * bottom container, and a nested binding for an included prompt. All references, including that
 * nested binding, are passed in ready and only stored, and getRoot returns rootView.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

/**
 * Holds the views of the list_1_header_item layout that List1HeaderItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class List1HeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout bottomContainer;

  public final ScaledHeadlineTextView headerTextTitle;

  public final ImageView imageCarat;

  public final ImageView imageTitleIcon;

  /**
   * A whole nested binding rather than a single view, so the prompt's views are reached through
   * that object's fields, not through this class.
   */
  public final MultiRootBinding includePrompt;

  /**
   * itemRoot is a LinearLayout like rootView but a separate parameter, and getRoot does not return
   * it.
   */
  public final LinearLayout itemRoot;

  public final LinearLayout list2HeaderTextContainer;

  public final ScaledExcerptTextView tvDescriptions;

  public List1HeaderBinding(LinearLayout rootView, FrameLayout bottomContainer, ScaledHeadlineTextView headerTextTitle, ImageView imageCarat, ImageView imageTitleIcon, MultiRootBinding includePrompt, LinearLayout itemRoot, LinearLayout list2HeaderTextContainer, ScaledExcerptTextView tvDescriptions) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.headerTextTitle = headerTextTitle;
    this.imageCarat = imageCarat;
    this.imageTitleIcon = imageTitleIcon;
    this.includePrompt = includePrompt;
    this.itemRoot = itemRoot;
    this.list2HeaderTextContainer = list2HeaderTextContainer;
    this.tvDescriptions = tvDescriptions;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

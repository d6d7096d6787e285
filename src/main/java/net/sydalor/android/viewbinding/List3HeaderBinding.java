/*
 * Holds the third list header style. It is close to List1HeaderBinding but has no caret image, and
 * its text container is a ConstraintLayout instead of a LinearLayout. The constructor stores each
 * reference it gets, and getRoot returns rootView.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

/**
 * Holds the views of the list_3_header_item layout that List3HeaderItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class List3HeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout bottomContainer;

  public final ScaledHeadlineTextView headerTextTitle;

  public final ImageView imageTitleIcon;

  /**
   * Nested binding for the included prompt; its views are reached through its fields rather than
   * from this class.
   */
  public final MultiRootBinding includePrompt;

  public final LinearLayout itemRoot;

  /**
   * Typed as ConstraintLayout here, so code shared with the list 1 header cannot treat both text
   * containers as one type.
   */
  public final ConstraintLayout list3HeaderTextContainer;

  public final ScaledExcerptTextView tvDescriptions;

  public List3HeaderBinding(LinearLayout rootView, FrameLayout bottomContainer, ScaledHeadlineTextView headerTextTitle, ImageView imageTitleIcon, MultiRootBinding includePrompt, LinearLayout itemRoot, ConstraintLayout list3HeaderTextContainer, ScaledExcerptTextView tvDescriptions) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.headerTextTitle = headerTextTitle;
    this.imageTitleIcon = imageTitleIcon;
    this.includePrompt = includePrompt;
    this.itemRoot = itemRoot;
    this.list3HeaderTextContainer = list3HeaderTextContainer;
    this.tvDescriptions = tvDescriptions;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

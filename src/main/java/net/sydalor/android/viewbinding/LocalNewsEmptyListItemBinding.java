/*
 * Holds the local news empty-state row: title, prompt text and set-up button, along with a top
 * bar, a background line and an inner linear layout. The constructor stores each reference it is
 * given, and getRoot returns rootView, a LinearLayout.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

/**
 * Holds the views of the local_news_empty_list_item layout that PromptHeaderItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class LocalNewsEmptyListItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View backgroundLine;

  /**
   * linearLayout is a separate parameter from rootView, even though both are LinearLayouts.
   */
  public final LinearLayout linearLayout;

  /**
   * prompt is a plain View, distinct from the textPrompt text view, so text cannot be set on it
   * without a cast.
   */
  public final View prompt;

  public final Button setUpButton;

  public final ScaledExcerptTextView textPrompt;

  public final ScaledHeadlineTextView textTitle;

  public final FrameLayout topBar;

  public LocalNewsEmptyListItemBinding(LinearLayout rootView, View backgroundLine, LinearLayout linearLayout, View prompt, Button setUpButton, ScaledExcerptTextView textPrompt, ScaledHeadlineTextView textTitle, FrameLayout topBar) {
    this.rootView = rootView;
    this.backgroundLine = backgroundLine;
    this.linearLayout = linearLayout;
    this.prompt = prompt;
    this.setUpButton = setUpButton;
    this.textPrompt = textPrompt;
    this.textTitle = textTitle;
    this.topBar = topBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

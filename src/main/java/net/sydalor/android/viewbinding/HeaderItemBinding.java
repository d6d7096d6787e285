/*
 * Holds the list header row's views: main image, eyebrow, headline, content text, time label, and
 * two plain View fields, divider and listESpace. The constructor keeps each reference exactly as
 * passed, so the field types are only as accurate as the caller's casts. getRoot returns rootView
 * for the ViewBinding contract.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * Holds the views of the list_e_header_item layout that ListHeaderItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class HeaderItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View divider;

  public final AppCompatImageView imageMain;

  public final View listESpace;

  /**
   * container is a separate field from rootView, and getRoot never returns it, so code that needs
   * this inner layout must read this field.
   */
  public final ConstraintLayout container;

  public final ScaledExcerptTextView textContent;

  public final ScaledTagTextView textEyebrow;

  public final ScaledHeadlineTextView textHeadline;

  public final ScaledTagTextView textTimeAgo;

  public HeaderItemBinding(ConstraintLayout rootView, View divider, AppCompatImageView imageMain, View listESpace, ConstraintLayout container, ScaledExcerptTextView textContent, ScaledTagTextView textEyebrow, ScaledHeadlineTextView textHeadline, ScaledTagTextView textTimeAgo) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageMain = imageMain;
    this.listESpace = listESpace;
    this.container = container;
    this.textContent = textContent;
    this.textEyebrow = textEyebrow;
    this.textHeadline = textHeadline;
    this.textTimeAgo = textTimeAgo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

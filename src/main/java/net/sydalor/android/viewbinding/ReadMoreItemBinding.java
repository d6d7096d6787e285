/*
 * Holds the views of a read-more item under a constraint layout root, built through either of two
 * constructors. The general constructor takes plain views and an explicit variant, while the typed
 * one fixes variant at 1 and takes its arguments in a different order.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.ui.article.bindable.ReadMoreTextView;

import androidx.viewbinding.ViewBinding;

public final class ReadMoreItemBinding implements ViewBinding {
  public final int variant;

  public final ConstraintLayout rootView;

  public final View contentLayout;

  public final TextView readMoreText;

  public final View shareIcon;

  public final View thumbnail;

  public ReadMoreItemBinding(ConstraintLayout rootView, TextView readMoreText, View shareIcon,
      View contentLayout, View thumbnail, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.readMoreText = readMoreText;
    this.shareIcon = shareIcon;
    this.contentLayout = contentLayout;
    this.thumbnail = thumbnail;
  }

  @Override
  public View getRoot() {
    // Returns the same root layout for every variant value, including values outside 0 to 2.
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      case 2:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * The argument order here is text, thumbnail, share icon, content layout. The general
   * constructor instead takes text, share icon, content layout, thumbnail.
   */
  public ReadMoreItemBinding(ConstraintLayout rootView, ReadMoreTextView readMoreText,
      ImageView thumbnail, ImageView shareIcon, ConstraintLayout contentLayout) {
    this.variant = 1;
    this.rootView = rootView;
    this.readMoreText = readMoreText;
    this.thumbnail = thumbnail;
    this.shareIcon = shareIcon;
    this.contentLayout = contentLayout;
  }
}

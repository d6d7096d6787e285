/*
 * Holds a constraint layout root, an image view and a scaled tag text view, all stored as the
 * constructor receives them. getRoot returns the root layout, and nothing is looked up or
 * validated.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

import androidx.viewbinding.ViewBinding;

public final class TagBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView icon;

  public final ScaledTagTextView tagText;

  public TagBinding(ConstraintLayout rootView, ImageView icon, ScaledTagTextView tagText) {
    this.rootView = rootView;
    this.icon = icon;
    this.tagText = tagText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

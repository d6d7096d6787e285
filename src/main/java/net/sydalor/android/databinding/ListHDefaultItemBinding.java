package net.sydalor.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * Holds the views of the list_h_default_item layout that KitchenSinkListItem binds: the root,
 * the headline, the time since publication and the thumbnail.
 */
public final class ListHDefaultItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /** Same object as rootView; the row's click and background go here. */
  public final ConstraintLayout root;

  public final ScaledExcerptTextView headline;

  public final ScaledTagTextView timeAgo;

  public final ShapeableImageView image;

  public ListHDefaultItemBinding(ConstraintLayout rootView, ConstraintLayout root, ScaledExcerptTextView headline, ScaledTagTextView timeAgo, ShapeableImageView image) {
    this.rootView = rootView;
    this.root = root;
    this.headline = headline;
    this.timeAgo = timeAgo;
    this.image = image;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

/*
 * Keeps one bullet row's views in final fields so the row can set them without looking them up
 * again. The constructor is the only place the fields are set, and getRoot hands back the outer
 * ConstraintLayout.
 */
package net.sydalor.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * Holds the views of the breaking_list_a_bullet_item layout that BreakingListItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class BreakingListABulletItemBinding implements ViewBinding {
  /**
   * The outermost view of the row. getRoot returns it.
   */
  public final ConstraintLayout rootView;

  public final View bulletPoint;

  public final FrameLayout container;

  public final ConstraintLayout itemLayout;

  public final View sideBar;

  public final ScaledTagTextView textTimeAgo;

  public final ScaledExcerptTextView textTitle;

  /**
   * Each view is stored exactly as passed. Nothing is looked up or checked for null here, so the
   * caller must supply views already found in the inflated layout.
   */
  public BreakingListABulletItemBinding(ConstraintLayout rootView, View bulletPoint, FrameLayout container, ConstraintLayout itemLayout, View sideBar, ScaledTagTextView textTimeAgo, ScaledExcerptTextView textTitle) {
    this.rootView = rootView;
    this.bulletPoint = bulletPoint;
    this.container = container;
    this.itemLayout = itemLayout;
    this.sideBar = sideBar;
    this.textTimeAgo = textTimeAgo;
    this.textTitle = textTitle;
  }

  /**
   * Declared as View, as the ViewBinding interface requires, though the field is a
   * ConstraintLayout.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds the section list row: a title, an inner RecyclerView, and an expand control made of a
 * layout, an icon and a divider. The constructor stores the references it is given, and getRoot
 * returns rootView.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;

/**
 * Holds the views of the section_list_item layout that MultiLayoutItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class ItemSectionListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The expand control is typed as a ConstraintLayout, and its icon is the separate imageExpand
   * field.
   */
  public final ConstraintLayout buttonExpand;

  public final View expandDivider;

  public final ImageView imageExpand;

  public final ConstraintLayout mainContent;

  /**
   * Only the RecyclerView reference is kept; this class sets neither its adapter nor its layout
   * manager.
   */
  public final RecyclerView recycler;

  public final ScaledExcerptTextView sectionTitle;

  public ItemSectionListBinding(ConstraintLayout rootView, ConstraintLayout buttonExpand, View expandDivider, ImageView imageExpand, ConstraintLayout mainContent, RecyclerView recycler, ScaledExcerptTextView sectionTitle) {
    this.rootView = rootView;
    this.buttonExpand = buttonExpand;
    this.expandDivider = expandDivider;
    this.imageExpand = imageExpand;
    this.mainContent = mainContent;
    this.recycler = recycler;
    this.sectionTitle = sectionTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

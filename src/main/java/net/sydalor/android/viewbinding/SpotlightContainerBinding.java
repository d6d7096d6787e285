/*
 * Keeps the spotlight container's views in final fields that the constructor sets once, with
 * rootView exposed through getRoot. It holds the card, an inner container, a prompt view, a list
 * and the label.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

/**
 * Holds the views of the search_result_spotlight_container layout that mainActivity binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class SpotlightContainerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialCardView cardView;

  public final ConstraintLayout container;

  /**
   * prompt is typed only as View, so callers can use only View methods on it, such as visibility,
   * unless they cast it.
   */
  public final View prompt;

  /**
   * The binding only holds the list and sets no adapter or layout manager, so the caller must
   * supply both before the list shows any items.
   */
  public final RecyclerView recycler;

  public final ScaledHeadlineTextView textSpotlightLabel;

  public SpotlightContainerBinding(ConstraintLayout rootView, MaterialCardView cardView, ConstraintLayout container, View prompt, RecyclerView recycler, ScaledHeadlineTextView textSpotlightLabel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.prompt = prompt;
    this.recycler = recycler;
    this.textSpotlightLabel = textSpotlightLabel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

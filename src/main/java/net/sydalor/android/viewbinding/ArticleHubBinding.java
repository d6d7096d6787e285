package net.sydalor.android.viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

/**
 * Holds the views of the article_hub_container layout that SearchTermHolder binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class ArticleHubBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ScaledHeadlineTextView categoryTv;

  public final RecyclerView recyclerView;

  public final View redBarView;

  public ArticleHubBinding(ConstraintLayout rootView, ScaledHeadlineTextView categoryTv, RecyclerView recyclerView, View redBarView) {
    this.rootView = rootView;
    this.categoryTv = categoryTv;
    this.recyclerView = recyclerView;
    this.redBarView = redBarView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

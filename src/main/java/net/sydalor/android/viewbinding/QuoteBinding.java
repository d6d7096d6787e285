package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * Holds the views of the article_block_quote_item layout (a block quote in an article's body) that
 * MultiLayoutItem binds; built by the row's initializeViewBinding once every view is found.
 */
public final class QuoteBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ScaledTagTextView authorTv;

  public final ScaledExcerptTextView quoteTv;

  public final FrameLayout verticalBar;

  public QuoteBinding(ConstraintLayout rootView, ScaledTagTextView authorTv, ScaledExcerptTextView quoteTv, FrameLayout verticalBar) {
    this.rootView = rootView;
    this.authorTv = authorTv;
    this.quoteTv = quoteTv;
    this.verticalBar = verticalBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

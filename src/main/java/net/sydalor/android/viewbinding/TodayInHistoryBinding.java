/*
 * Keeps one today-in-history row's views in final fields that the constructor sets once, with
 * getRoot exposing rootView. root is kept as a second ConstraintLayout reference.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;

/**
 * Holds the views of the main_today_in_history_item layout that TodayInHistoryItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class TodayInHistoryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout root;

  /**
   * dayTextView and monthTextView are plain AppCompatTextView, a different class from
   * headlineTextView.
   */
  public final AppCompatTextView dayTextView;

  public final ScaledExcerptTextView headlineTextView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView monthTextView;

  /**
   * dayTextView and monthTextView share a type and come third and sixth in the argument list, so a
   * swap compiles and puts the day text where the month belongs.
   */
  public TodayInHistoryBinding(ConstraintLayout rootView, ConstraintLayout root, AppCompatTextView dayTextView, ScaledExcerptTextView headlineTextView, AppCompatImageView imageView, AppCompatTextView monthTextView) {
    this.rootView = rootView;
    this.root = root;
    this.dayTextView = dayTextView;
    this.headlineTextView = headlineTextView;
    this.imageView = imageView;
    this.monthTextView = monthTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

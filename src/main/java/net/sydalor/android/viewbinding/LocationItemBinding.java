package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

/**
 * Holds the views of the no_local_news_found_item layout that MultiLayoutItem binds; built by the
 * row's initializeViewBinding once every view is found (the root is also the container).
 */
public final class LocationItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View backgroundLine;

  public final LinearLayout container;

  public final ScaledExcerptTextView locationTextView;

  public final View prompt;

  public final ScaledHeadlineTextView textTitle;

  public final FrameLayout topBar;

  public LocationItemBinding(LinearLayout rootView, View backgroundLine, LinearLayout container, ScaledExcerptTextView locationTextView, View prompt, ScaledHeadlineTextView textTitle, FrameLayout topBar) {
    this.rootView = rootView;
    this.backgroundLine = backgroundLine;
    this.container = container;
    this.locationTextView = locationTextView;
    this.prompt = prompt;
    this.textTitle = textTitle;
    this.topBar = topBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

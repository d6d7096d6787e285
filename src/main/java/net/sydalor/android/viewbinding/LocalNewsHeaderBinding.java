/*
 * Holds the local news header row: title, the location text with its arrow image, a top bar, a
 * background line, and a plain prompt view inside a container. References arrive already resolved
 * and are stored once, and getRoot returns rootView.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

/**
 * Holds the views of the local_news_header_list_item layout, the local news header row with the
 * chosen location (listitems.MultiTypeAdapter, view type 0); built by the row's
 * initializeViewBinding once every view is found.
 */
public final class LocalNewsHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View backgroundLine;

  /**
   * container is passed separately from rootView; the two may or may not be the same object, since
   * nothing here checks.
   */
  public final LinearLayout container;

  /**
   * locationArrow is a separate ImageView from locationTextView, and this class does not link
   * their states.
   */
  public final ImageView locationArrow;

  public final ScaledExcerptTextView locationTextView;

  public final View prompt;

  public final ScaledHeadlineTextView textTitle;

  public final FrameLayout topBar;

  public LocalNewsHeaderBinding(LinearLayout rootView, View backgroundLine, LinearLayout container, ImageView locationArrow, ScaledExcerptTextView locationTextView, View prompt, ScaledHeadlineTextView textTitle, FrameLayout topBar) {
    this.rootView = rootView;
    this.backgroundLine = backgroundLine;
    this.container = container;
    this.locationArrow = locationArrow;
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

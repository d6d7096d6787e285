package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root to a single scaled headline text view. The constructor stores the
 * references it is given.
 */
public final class HeadlineFrameBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ScaledHeadlineTextView headline;

  public HeadlineFrameBinding(FrameLayout rootView, ScaledHeadlineTextView headline) {
    this.rootView = rootView;
    this.headline = headline;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

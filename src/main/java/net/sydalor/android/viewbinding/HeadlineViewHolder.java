/*
 * Base data binding class for layouts with a scaled headline text view and a frame icon container.
 * IconInfoViewHolder extends it and supplies executeBindings and hasPendingBindings.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeadlineViewHolder extends ViewDataBinding {
  public static final int NONE;

  public final ScaledHeadlineTextView headline;

  public final FrameLayout iconContainer;

  static {
    NONE = 0;
  }

  public HeadlineViewHolder(View root, ScaledHeadlineTextView headline, FrameLayout iconContainer) {
    // Passes a null binding component, the root view and zero observable local fields to
    // ViewDataBinding.
    super((Object) null, root, 0);
    this.headline = headline;
    this.iconContainer = iconContainer;
  }
}

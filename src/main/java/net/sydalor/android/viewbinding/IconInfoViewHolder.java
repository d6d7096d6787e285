/*
 * Applies window insets to the icon container while keeping its existing layout margins, on top of
 * the fields inherited from HeadlineViewHolder. executeBindings copies and clears the pending
 * flags under a lock. When bit 0x1 is set, it snapshots the container's margins into a Margin and
 * installs a MarginInsetsListener built from it. hasPendingBindings reports whether any flag is
 * still set.
 */
package net.sydalor.android.viewbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

import mnn.Android.R;

import net.sydalor.android.insets.MarginInsetsListener;
import net.sydalor.android.layout.Margin;
import net.sydalor.android.listeners.AttachStateListener;

public final class IconInfoViewHolder extends HeadlineViewHolder {
  /**
   * Maps two view IDs to the indexes 1 and 2, filled once when the class loads.
   */
  public static final SparseIntArray ICON_INFO_IDS = new SparseIntArray();

  static {
    ICON_INFO_IDS.put(R.id.icon, 1);
    ICON_INFO_IDS.put(R.id.infoTv, 2);
  }

  /**
   * Bit set of pending binding work, where only bit 0x1 triggers the insets setup. The read and
   * the reset in this class both happen inside synchronized(this).
   */
  public long dirtyFlags;

  public IconInfoViewHolder(View viewRoot, ScaledHeadlineTextView headline,
      FrameLayout iconContainer) {
    super(viewRoot, headline, iconContainer);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copying and zeroing inside one lock means flags set while the work below runs are kept for
    // the next pass rather than lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    if ((dirtyFlags & 0x1L) != 0L) {
      View container = iconContainer;
      // Capture the container's current margins for the insets listener.
      ViewGroup.LayoutParams leftParams = container.getLayoutParams();
      ViewGroup.MarginLayoutParams leftMarginParams = leftParams instanceof ViewGroup.MarginLayoutParams
          ? (ViewGroup.MarginLayoutParams) leftParams : null;
      // For example, MarginLayoutParams with leftMargin 16 and topMargin 8 give Margin(16, 8, 0,
      // 0), while params without margins give all zeros.
      int left = leftMarginParams != null ? leftMarginParams.leftMargin : 0;
      ViewGroup.LayoutParams topParams = container.getLayoutParams();
      ViewGroup.MarginLayoutParams topMarginParams = topParams instanceof ViewGroup.MarginLayoutParams
          ? (ViewGroup.MarginLayoutParams) topParams : null;
      int top = topMarginParams != null ? topMarginParams.topMargin : 0;
      ViewGroup.LayoutParams rightParams = container.getLayoutParams();
      ViewGroup.MarginLayoutParams rightMarginParams = rightParams instanceof ViewGroup.MarginLayoutParams
          ? (ViewGroup.MarginLayoutParams) rightParams : null;
      int right = rightMarginParams != null ? rightMarginParams.rightMargin : 0;
      ViewGroup.LayoutParams bottomParams = container.getLayoutParams();
      ViewGroup.MarginLayoutParams bottomMarginParams = bottomParams instanceof ViewGroup.MarginLayoutParams
          ? (ViewGroup.MarginLayoutParams) bottomParams : null;
      int bottom = bottomMarginParams != null ? bottomMarginParams.bottomMargin : 0;
      Margin margin = new Margin(left, top, right, bottom);
      container.setOnApplyWindowInsetsListener(new MarginInsetsListener(margin));
      // Insets are requested right away only when the container is attached. Otherwise an
      // AttachStateListener built with 2 is added instead.
      if (container.isAttachedToWindow()) {
        container.requestApplyInsets();
      } else {
        container.addOnAttachStateChangeListener(new AttachStateListener(2));
      }
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}

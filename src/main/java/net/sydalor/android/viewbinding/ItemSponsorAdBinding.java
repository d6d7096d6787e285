/*
 * Keeps the sponsored ad row's layouts and its two text views, the sponsor line and the
 * what-is-this label, as typed fields. The constructor only stores them, and getRoot returns
 * rootView.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;

/**
 * Holds the views of the sponsor_google_ad_item layout that MultiLayoutItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class ItemSponsorAdBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the row, distinct from rootView and rootLayout; nothing here places
   * any ad content into it.
   */
  public final ConstraintLayout adConstraintLayout;

  public final ConstraintLayout rootLayout;

  public final ScaledExcerptTextView textSponsoredBy;

  public final ScaledExcerptTextView tvWhatIsThis;

  public ItemSponsorAdBinding(ConstraintLayout rootView, ConstraintLayout adConstraintLayout, ConstraintLayout rootLayout, ScaledExcerptTextView textSponsoredBy, ScaledExcerptTextView tvWhatIsThis) {
    this.rootView = rootView;
    this.adConstraintLayout = adConstraintLayout;
    this.rootLayout = rootLayout;
    this.textSponsoredBy = textSponsoredBy;
    this.tvWhatIsThis = tvWhatIsThis;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

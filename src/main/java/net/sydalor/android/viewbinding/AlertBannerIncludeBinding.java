package net.sydalor.android.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import mnn.Android.R;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the included alert banner of the main screen (view_alert_banner_mainact); the banner is
 * its own root.
 */
public final class AlertBannerIncludeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout alertBanner;

  public AlertBannerIncludeBinding(ConstraintLayout rootView, ConstraintLayout alertBanner) {
    this.rootView = rootView;
    this.alertBanner = alertBanner;
  }

  /**
   * Binds an inflated banner; the cast assumes its root is a ConstraintLayout.
   */
  public static AlertBannerIncludeBinding bind(View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    ConstraintLayout alertBanner = (ConstraintLayout) view;
    return new AlertBannerIncludeBinding(alertBanner, alertBanner);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

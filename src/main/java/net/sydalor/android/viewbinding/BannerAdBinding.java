/*
 * Holds a banner ad view and its frame container under a frame root, all supplied by the caller.
 * No lookup or checking happens here, and each field keeps exactly what was passed.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import androidx.viewbinding.ViewBinding;

public final class BannerAdBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final POBBannerView adView;

  public final FrameLayout container;

  public BannerAdBinding(FrameLayout rootView, POBBannerView adView, FrameLayout container) {
    this.rootView = rootView;
    this.adView = adView;
    this.container = container;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

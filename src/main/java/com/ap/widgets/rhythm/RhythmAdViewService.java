/*
 * Static helpers that create, request and show SDK ads, wrapping each view with its context in a
 * RhythmAdView. Most methods check the enabled flag resource first and do nothing, or return null
 * or false, when it is off. Takeovers are built by getAppTakeover and loaded by setupNewTakeover.
 * startTakeover shows an interstitial only once its wrapper is marked ready, which the listener
 * attached in getInterstitialAd does. Banners are added hidden by addBannerAdView, loaded by
 * refreshBannerAd and made visible by showBanner.
 */
package com.ap.widgets.rhythm;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ap.Enums;
import com.ap.model.RhythmAdView;
import com.ap.service.Logger;
import com.rhythmnewmedia.sdk.AdParameters;
import com.rhythmnewmedia.sdk.display.AdView;
import com.rhythmnewmedia.sdk.display.InterstitialAdView;

import mnn.Android.R;

public class RhythmAdViewService {

  private static final Logger logger = new Logger(RhythmAdViewService.class);

  public static RhythmAdView getAppTakeover(final Context context) {
    if (!context.getResources().getBoolean(R.integer.rhythm_enabled)) {
      return null;
    }
    final InterstitialAdView interstitial = new InterstitialAdView(context);
    interstitial.setTargeting("applaunch");
    return new RhythmAdView(context, interstitial);
  }

  public static void setupNewTakeover(final Context context, final RhythmAdView rhythmAdView) {
    if (context.getResources().getBoolean(R.integer.rhythm_enabled)) {
      // The cast requires a wrapper holding an InterstitialAdView, as made by getAppTakeover or
      // getInterstitialAd.
      final InterstitialAdView interstitial = (InterstitialAdView) rhythmAdView.getAdView();
      interstitial.setAdEventListener(new RhythmAdTakeoverStatusListener(context));
      interstitial.requestNewAd();
    }
    // The resume broadcast is sent whether the flag is on or off, even while an ad request is
    // still under way.
    final Intent intent = new Intent(Enums.AppIntent.SPLASH_ACTIVITY_RESUME_APPLICATION.toString());
    context.sendBroadcast(intent);
  }

  public static RhythmAdView getInterstitialAd(final Context context) {
    if (!context.getResources().getBoolean(R.integer.rhythm_enabled)) {
      return null;
    }
    final InterstitialAdView interstitial = new InterstitialAdView(context);
    RhythmAdView rhythmAdView = new RhythmAdView(context, interstitial);
    // The listener receives the wrapper rather than the view, so it can flag the wrapper ready
    // when the ad loads.
    interstitial.setAdEventListener(new RhythmInterstitialAdStatusListener(rhythmAdView));
    interstitial.requestNewAd();
    return rhythmAdView;
  }

  public static boolean startTakeover(final RhythmAdView rhythmAdView) {
    // Returns false for a null wrapper, a view already shown (nulled below), the flag turned off,
    // or an ad not yet ready.
    if ((rhythmAdView == null) || (rhythmAdView.getAdView() == null) || !rhythmAdView.getContext().getResources().getBoolean(R.integer.rhythm_enabled)
        || !rhythmAdView.isReady()) {
      return false;
    }
    final InterstitialAdView takeover = (InterstitialAdView) rhythmAdView.getAdView();
    takeover.showAsTakeover();
    // Clearing the view makes any later call return false, so one loaded takeover is shown at most
    // once.
    rhythmAdView.setAdView(null);
    return true;
  }

  public static RhythmAdView addBannerAdView(final Context context, final LinearLayout bannerAdContainer) {
    if (!context.getResources().getBoolean(R.integer.rhythm_enabled)) {
      return null;
    }

    int rhythmAdWidth = ViewGroup.LayoutParams.FILL_PARENT;
    int rhythmAdHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(rhythmAdWidth, rhythmAdHeight);
    AdView ad = new AdView(context);
    ad.setLayoutParams(params);
    int padding = 2;
    ad.setPadding(padding, padding, padding, padding);
    // The banner starts as GONE, taking no layout space, until showBanner makes it visible.
    ad.setVisibility(View.GONE);
    ad.setFocusable(true);
    ad.setClickable(true);
    // Focusable, clickable and a selector background let the banner show pressed and focused
    // states.
    ad.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ad_selector));

    ad.setAdEventListener(new RhythmAdStatusListener(context));
    bannerAdContainer.addView(ad);
    return new RhythmAdView(context, ad);
  }

  public static void refreshBannerAd(final RhythmAdView rhythmAdView) {
    if ((rhythmAdView != null) && rhythmAdView.getContext().getResources().getBoolean(R.integer.rhythm_enabled)) {
      logger.i("refresh banner ad2");
      // This requests a new ad on the existing view rather than creating a new one; a null wrapper
      // or the flag turned off makes it a no-op.
      rhythmAdView.getAdView().requestNewAd();
      logger.i("refresh banner ad3");
    }
  }

  public static void showBanner(final RhythmAdView rhythmAdView) {
    if ((rhythmAdView != null) && rhythmAdView.getContext().getResources().getBoolean(R.integer.rhythm_enabled)) {
      rhythmAdView.getAdView().setVisibility(View.VISIBLE);
    }
  }

  public static void initializeAdViewManager() {
    // This uses the same app id that the video activity sets in onCreate.
    AdParameters.setAppId("ap_android");
  }
}

/*
 * Drives the app-launch takeover ad. When the interstitial is ready, it broadcasts that the splash
 * screen should show an ad and then displays the ad as a takeover. When no ad arrives, it
 * broadcasts that the splash screen should resume the app. The context given at construction is
 * used only to send these broadcasts.
 */
package com.ap.widgets.rhythm;

import android.content.Context;
import android.content.Intent;

import com.ap.Enums;
import com.ap.service.Logger;
import com.rhythmnewmedia.sdk.NoAdReason;
import com.rhythmnewmedia.sdk.display.AdEventListener;
import com.rhythmnewmedia.sdk.display.InterstitialAdView;

final class RhythmAdTakeoverStatusListener implements AdEventListener<InterstitialAdView> {

    private static final Logger logger = new Logger(RhythmAdTakeoverStatusListener.class);

    private final Context context;

    public RhythmAdTakeoverStatusListener(Context context) {
        this.context = context;
    }

    @Override
    public void onWillRequestAd(InterstitialAdView ad) {
    }

    @Override
    public void onAdReceived(InterstitialAdView ad) {
        logger.i("on ad received");
    }

    @Override
    public void onAdReady(InterstitialAdView ad) {
        // The show-ad broadcast goes out before showAsTakeover, so receivers are told before the
        // takeover is displayed.
        showAd();
        ad.showAsTakeover();
    }

    @Override
    public void onNoAdReceived(InterstitialAdView ad, NoAdReason reason) {
        // With no ad, the resume broadcast is the only signal sent, so the splash screen can
        // continue without waiting further.
        logger.i("no splash ad received");
        resumeApplication();
    }

    private void showAd() {
        Intent intent = new Intent(Enums.AppIntent.SPLASH_ACTIVITY_SHOW_AD.toString());
        context.sendBroadcast(intent);
    }

    private void resumeApplication() {
        Intent intent = new Intent(Enums.AppIntent.SPLASH_ACTIVITY_RESUME_APPLICATION.toString());
        context.sendBroadcast(intent);
    }
}

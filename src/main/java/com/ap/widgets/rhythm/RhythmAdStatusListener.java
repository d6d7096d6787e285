/*
 * Listens to banner ad events from the ad SDK and logs each stage. Once an ad is ready to display,
 * it broadcasts an app-wide intent so that a receiver can react; request and click events do
 * nothing, and a no-ad event only logs.
 */
package com.ap.widgets.rhythm;

import android.content.Context;
import android.content.Intent;

import com.ap.Enums;
import com.ap.service.Logger;
import com.rhythmnewmedia.sdk.NoAdReason;
import com.rhythmnewmedia.sdk.display.AdEventListener;
import com.rhythmnewmedia.sdk.display.AdView;

final class RhythmAdStatusListener implements AdEventListener<AdView> {

    private static final Logger logger = new Logger(RhythmAdStatusListener.class);

    private final Context context;

    public RhythmAdStatusListener(Context context) {
        this.context = context;
    }

    @Override
    public void onWillRequestAd(AdView ad) {

    }

    @Override
    public void onAdReceived(AdView ad) {
        logger.i("Rhythm Ad has been received.");
    }

    @Override
    public void onAdReady(AdView ad) {
        logger.i("Rhythm Ad is ready to be displayed.");
        // Only the ready event sends a broadcast, so receivers hear nothing when a request yields
        // no ad.
        context.sendBroadcast(new Intent(Enums.AppIntent.RHYTHM_BANNER_FINISHED_DOWNLOADING.toString()));
    }

    @Override
    public void onNoAdReceived(AdView ad, NoAdReason reason) {
        logger.i("No Rhythm Ad available.");
    }

    public void onAdClick(AdView ad) {
    }
}

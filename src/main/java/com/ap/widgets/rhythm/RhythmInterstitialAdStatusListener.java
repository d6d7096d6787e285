/*
 * Tracks load state for a wrapped interstitial. When the SDK reports the ad ready, the listener
 * sets the wrapper's ready flag, which startTakeover checks before showing the ad. Received and
 * no-ad events only log, and the flag is never set back to false here.
 */
package com.ap.widgets.rhythm;

import com.ap.model.RhythmAdView;
import com.ap.service.Logger;
import com.rhythmnewmedia.sdk.NoAdReason;
import com.rhythmnewmedia.sdk.display.AdEventListener;
import com.rhythmnewmedia.sdk.display.InterstitialAdView;

final class RhythmInterstitialAdStatusListener implements AdEventListener<InterstitialAdView> {

    private static final Logger logger = new Logger(RhythmInterstitialAdStatusListener.class);

    private final RhythmAdView rhythmAdView;

    public RhythmInterstitialAdStatusListener(RhythmAdView rhythmAdView) {
        this.rhythmAdView = rhythmAdView;
    }

    @Override
    public void onWillRequestAd(InterstitialAdView ad) {

    }

    @Override
    public void onAdReceived(InterstitialAdView ad) {
        logger.i("Takeover Ad received.");
    }

    @Override
    public void onAdReady(InterstitialAdView ad) {
        logger.i("Takeover Ad Ready.");
        rhythmAdView.setReady(true);
    }

    @Override
    public void onNoAdReceived(InterstitialAdView ad, NoAdReason reason) {
        // When no ad arrives, the flag keeps its current value, so startTakeover still refuses a
        // wrapper that never became ready.
        logger.i("Takeover Ad Not Available. : " + reason.toString());
    }
}

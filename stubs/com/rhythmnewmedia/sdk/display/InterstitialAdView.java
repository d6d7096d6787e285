package com.rhythmnewmedia.sdk.display;

import android.content.Context;

/*
 * Plain stand-in for the rhythm ad SDK's interstitial (com.rhythmnewmedia.sdk; not served): it
 * serves no ads, so nothing is ever shown.
 */
public class InterstitialAdView extends AdView {

    public InterstitialAdView(Context context) {
        super(context);
    }

    public void setTargeting(String targeting) {
    }

    public void showAsTakeover() {
    }
}

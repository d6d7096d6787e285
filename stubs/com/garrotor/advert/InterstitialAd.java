package com.garrotor.advert;

import android.content.Context;

/*
 * Plain stand-in for the Verve ad SDK (com.garrotor.advert; not served). It serves no ads.
 */
public class InterstitialAd {

    private InterstitialAdListener listener;
    private FullscreenAdSize size;

    public InterstitialAd(Context context, VerveAdApi adApi) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setInterstitialAdSize(FullscreenAdSize size) {
        this.size = size;
    }

    /** Nothing is shown. */
    public void display() {
    }
}

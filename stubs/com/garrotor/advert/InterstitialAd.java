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

    public InterstitialAd(Context context) {
    }

    public void setAdKeyword(String keyword) {
    }

    public void setMraidListener(MRAIDListener listener) {
    }

    public void setOnLeaveAppListener(OnLeaveApplicationListener listener) {
    }

    /** No ad is served: the listener hears that the request failed. */
    public void requestAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    public boolean isAdReady() {
        return false;
    }

    public void cleanUp() {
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

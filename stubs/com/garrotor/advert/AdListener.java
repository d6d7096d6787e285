package com.garrotor.advert;

/*
 * Plain stand-in for the Verve ad SDK (com.garrotor.advert; not served). It serves no ads.
 */
public interface AdListener {
    void onAdLoaded(AdResponse adResponse);

    void onAdError(AdError error);

    void onNoAdReturned(AdResponse response);

    void onAdPageFinished();
}

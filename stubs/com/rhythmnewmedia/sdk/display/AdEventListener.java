package com.rhythmnewmedia.sdk.display;

import com.rhythmnewmedia.sdk.NoAdReason;

/*
 * Plain stand-in for the rhythm ad SDK (com.rhythmnewmedia.sdk; not served): the events of an ad
 * request.
 */
public interface AdEventListener<T extends AdView> {

    void onWillRequestAd(T ad);

    void onAdReceived(T ad);

    void onAdReady(T ad);

    void onNoAdReceived(T ad, NoAdReason reason);
}

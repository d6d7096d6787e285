package com.google.ads.mediation.customevent;

import android.view.View;

/*
 * Plain stand-in for the legacy mediation API of the old AdMob SDK (com.google.ads; not served,
 * and no file of the app uses that SDK): nothing here loads or shows an ad.
 */
public interface CustomEventBannerListener extends CustomEventListener {

    void onReceivedAd(View view);

    void onClick();
}

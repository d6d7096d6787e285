package com.google.ads.mediation.customevent;

import android.app.Activity;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;

/*
 * Plain stand-in for the legacy mediation API of the old AdMob SDK (com.google.ads; not served,
 * and no file of the app uses that SDK): nothing here loads or shows an ad.
 */
public interface CustomEventBanner extends CustomEvent {

    void requestBannerAd(CustomEventBannerListener listener, Activity activity, String label, String serverParameter,
            AdSize adSize, MediationAdRequest mediationAdRequest, Object customEventExtra);
}

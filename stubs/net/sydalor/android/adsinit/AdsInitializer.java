// Stand-in for the Google Mobile Ads SDK's internal initializer (the singleton behind
// MobileAds.initialize), which the obfuscated build moved under the app's packages and no
// registry serves. It hands on to the MobileAds stand-in, which serves no ads.
package net.sydalor.android.adsinit;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import net.sydalor.android.mainactivity.EmptyHolder;

public final class AdsInitializer {
    private static AdsInitializer instance;

    private AdsInitializer() {
    }

    public static synchronized AdsInitializer getInstance() {
        if (instance == null) {
            instance = new AdsInitializer();
        }
        return instance;
    }

    /** Starts the ads SDK; the listener holder carries no callback. */
    public void initialize(Context context, EmptyHolder listener) {
        MobileAds.initialize(context);
    }
}

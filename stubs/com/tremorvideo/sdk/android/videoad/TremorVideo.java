package com.tremorvideo.sdk.android.videoad;

import android.app.Activity;
import android.content.Context;

/*
 * Plain stand-in for the Tremor Video pre-roll ad SDK (not served): it serves no ads, so showAd
 * always answers that no ad was shown.
 */
public final class TremorVideo {

    private TremorVideo() {
    }

    public static void initialize(Context context, String appId) {
    }

    public static void start() {
    }

    public static void stop() {
    }

    public static void destroy() {
    }

    public static boolean showAd(Activity activity, int requestCode) {
        return false;
    }
}

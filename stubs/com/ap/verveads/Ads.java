package com.ap.verveads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ap.VerveEx;
import com.ap.ui.APAdView;
import com.garrotor.advert.InterstitialAd;
import com.garrotor.capi.DisplayBlock;

/*
 * Plain stand-in for the app's ad helper over the Verve ad SDK (not served): it places a hidden
 * banner view in the container and serves no ads.
 */
public final class Ads {

    private Ads() {
    }

    public static void resetTimers() {
    }

    public static void resetBannerTimer() {
    }

    public static void setInterstitialLastTimeRefreshed() {
    }

    public static View initAdView(Activity activity, VerveEx api, View container) {
        APAdView view = new APAdView(activity, api.getAdApi());
        view.setVisibility(View.GONE);
        if (container instanceof ViewGroup) {
            ((ViewGroup) container).addView(view);
        }
        return view;
    }

    public static void requestBannerAd(Context application, Activity activity, APAdView bannerAd, DisplayBlock block) {
    }

    public static boolean requestInterstitialAd(Context application, Activity activity, InterstitialAd ad, DisplayBlock block) {
        return false;
    }
}

/*
 * Shows full-screen interstitial ads at a rate set by the app's ad settings. Each requestAd call
 * while enabled counts one opportunity; when the count reaches the load frequency, a new ad is
 * requested. The listener then either displays the ready ad at once or holds it until the next
 * enabled requestAd. The counter and the loading and waiting flags are shared between requestAd,
 * the listener callbacks and displayAd.
 */
package com.ap.verveads;

import com.ap.APApplication;
import com.ap.data.AdAppSettings;
import com.ap.ui.BaseActivity;
import com.garrotor.advert.FullscreenAdSize;
import com.garrotor.advert.InterstitialAd;
import com.garrotor.advert.InterstitialAdListener;
import com.garrotor.capi.DisplayBlock;

public class VerveInterstitialAds {

    private APApplication application;
    private BaseActivity activity;
    /**
     * Starts at -1 and is incremented before each check, so counter+1 equals the number of counted
     * calls since the last reset.
     */
    private int interstitialAdCounter = -1;
    private InterstitialAd interstitialAd;
    private boolean interstitialAdNeedToRefresh = false;
    private boolean interstitialAdIsLoading = false;
    private boolean enabled = true;
    private boolean waitingAd = false;

    public VerveInterstitialAds(BaseActivity act, APApplication app) {
        activity = act;
        application = app;
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    /**
     * The callbacks change the same fields as requestAd, so a failure clears the loading flag and
     * lets a later request start a new load.
     */
    private class InterstitialAdHandler implements InterstitialAdListener {

        @Override
        public void onAdFailed() {
            if (interstitialAd != null) {
                // Dropping the instance makes refreshInterstitialAd build a fresh ad object with a
                // new listener on the next refresh.
                interstitialAd = null;
                interstitialAdIsLoading = false;
                interstitialAdCounter = -1;
            }
        }

        @Override
        public void onAdReady() {
            if (enabled) {
                displayAd();
            } else {
                // Held until requestAd is next called while enabled, and that call shows it in
                // place of counting.
                waitingAd = true;
            }
        }
    }

    public void requestAd(DisplayBlock displayBlock) {
        if (enabled) {
            if (waitingAd) {
                waitingAd = false;
                displayAd();
            } else {
                AdAppSettings adAppSettings = application.getAdAppSettings();
                if (adAppSettings != null && adAppSettings.isApinterstitial()) {
                    interstitialAdCounter++;
                    // With frequency 3, calls move the counter -1→0→1→2, and the third call
                    // matches 2+1==3; a frequency of 0 or less never matches, since counter+1 is
                    // at least 1 here.
                    if (interstitialAdCounter + 1 == adAppSettings.getApInterstitialLoadFrequency()) {
                        interstitialAdNeedToRefresh = true;
                        interstitialAdCounter = -1;
                    }
                    // If the refresh is refused, for example for a null displayBlock, the refresh
                    // flag stays set so the next call tries again.
                    if (interstitialAdNeedToRefresh && !interstitialAdIsLoading && refreshInterstitialAd(displayBlock)) {
                        interstitialAdCounter = -1;
                        interstitialAdNeedToRefresh = false;
                        interstitialAdIsLoading = true;
                    }
                }
            }
        }
    }

    private boolean refreshInterstitialAd(DisplayBlock displayBlock) {

        if (displayBlock == null) {
            return false;
        }

        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity, application.getApi().getAdApi());
            interstitialAd.setInterstitialAdListener(new InterstitialAdHandler());
            interstitialAd.setInterstitialAdSize(
                    activity.isTablet() ? FullscreenAdSize.TABLET : FullscreenAdSize.PHONE);
        }

        return Ads.requestInterstitialAd(
                application,
                activity,
                interstitialAd,
                displayBlock);
    }

    /**
     * The last-refresh time is recorded even when nothing is shown because the ad is gone or the
     * activity is finishing.
     */
    private void displayAd() {
        Ads.setInterstitialLastTimeRefreshed();
        if (interstitialAd != null && !activity.isFinishing()) {
            interstitialAd.display();
            interstitialAdIsLoading = false;
            interstitialAdCounter = -1;
        }
    }
}

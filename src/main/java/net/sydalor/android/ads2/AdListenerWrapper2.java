/*
 * Bridges listener callbacks that arrive through the binder interface to one AdListener, which is
 * fixed for the wrapper's lifetime. Most events map one to one onto an AdListener method of the
 * same meaning. The exceptions are failure codes and leaving-application events, which are
 * dropped.
 */
package net.sydalor.android.ads2;

import com.google.android.gms.ads.internal.client.zze;

import com.google.android.gms.ads.AdListener;

/**
 * Adapter from the binder listener callbacks to AdListener; every forward is skipped when the
 * listener is null.
 */
public final class AdListenerWrapper2 extends AdListenerStub {
    public final AdListener adListener;

    public AdListenerWrapper2(AdListener adListener2) {
        this.adListener = adListener2;
    }

    @Override
    public final void onAdClosed() {
        AdListener adListener2 = this.adListener;
        if (adListener2 != null) {
            adListener2.onAdClosed();
        }
    }

    /**
     * The failure code is discarded. Failures reach the listener only through onAdFailedToLoad,
     * which carries a full error object instead of a bare int.
     */
    @Override
    public final void onAdFailedWithCode(int i) {
    }

    @Override
    public final void onAdImpression() {
        AdListener adListener2 = this.adListener;
        if (adListener2 != null) {
            adListener2.onAdImpression();
        }
    }

    @Override
    public final void onAdFailedToLoad(zze error) {
        AdListener adListener2 = this.adListener;
        if (adListener2 != null) {
            // The binder-level error is converted with zzb() before it is handed on. Only the
            // listener is checked for null, not the error, so a null error here would throw.
            adListener2.onAdFailedToLoad(error.zzb());
        }
    }

    /**
     * AdListener gets no leaving-application callback from this wrapper; the event stops here.
     */
    @Override
    public final void onAdLeftApplication() {
    }

    @Override
    public final void onAdLoaded() {
        AdListener adListener2 = this.adListener;
        if (adListener2 != null) {
            adListener2.onAdLoaded();
        }
    }

    @Override
    public final void onAdOpened() {
        AdListener adListener2 = this.adListener;
        if (adListener2 != null) {
            adListener2.onAdOpened();
        }
    }

    @Override
    public final void onAdClicked() {
        AdListener adListener2 = this.adListener;
        if (adListener2 != null) {
            adListener2.onAdClicked();
        }
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        AdListener adListener2 = this.adListener;
        if (adListener2 != null) {
            adListener2.onAdSwipeGestureClicked();
        }
    }
}

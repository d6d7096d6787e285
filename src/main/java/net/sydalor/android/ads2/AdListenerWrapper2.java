package net.sydalor.android.ads2;

import com.google.android.gms.ads.internal.client.zze;

import net.sydalor.android.ads8.AdListener2;

/**
 * Adapter from the binder listener callbacks to AdListener2; every forward is skipped when the
 * listener is null.
 */
public final class AdListenerWrapper2 extends AdListenerStub {
    public final AdListener2 adListener;

    public AdListenerWrapper2(AdListener2 adListener2) {
        this.adListener = adListener2;
    }

    @Override
    public final void onAdClosed() {
        AdListener2 adListener2 = this.adListener;
        if (adListener2 != null) {
            adListener2.onAdClosed();
        }
    }

    /**
     * Failure codes and left-application events are dropped; failures reach the listener only
     * through onAdFailedToLoad.
     */
    @Override
    public final void onAdFailedWithCode(int i) {
    }

    @Override
    public final void onAdImpression() {
        AdListener2 adListener2 = this.adListener;
        if (adListener2 != null) {
            adListener2.onAdImpression();
        }
    }

    /**
     * Only the value of error.zzb() is passed on, and error must not be null.
     */
    @Override
    public final void onAdFailedToLoad(zze error) {
        AdListener2 adListener2 = this.adListener;
        if (adListener2 != null) {
            adListener2.onAdFailedToLoad(error.zzb());
        }
    }

    @Override
    public final void onAdLeftApplication() {
    }

    @Override
    public final void onAdLoaded() {
        AdListener2 adListener2 = this.adListener;
        if (adListener2 != null) {
            adListener2.onAdLoaded();
        }
    }

    @Override
    public final void onAdOpened() {
        AdListener2 adListener2 = this.adListener;
        if (adListener2 != null) {
            adListener2.onAdOpened();
        }
    }

    @Override
    public final void onAdClicked() {
        AdListener2 adListener2 = this.adListener;
        if (adListener2 != null) {
            adListener2.onAdClicked();
        }
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        AdListener2 adListener2 = this.adListener;
        if (adListener2 != null) {
            adListener2.onAdSwipeGestureClicked();
        }
    }
}

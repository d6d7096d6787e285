/*
 * Translates ad lifecycle callbacks into calls on four listeners supplied at construction.
 * Impression and leaving the app go to the RewardEvents listener; failure, closing and dismissal
 * go to the RewardListener; shown and failed-to-load go to the InterstitialEvents listener; clicks
 * go to the AdClickObserver. Completed, opened, progress and started callbacks do nothing.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzcct;

public final class AdEventForwarder extends RewardedAdCallback {
    public final RewardListener errorListener;
    public final RewardEvents rewardListener;
    public final InterstitialEvents interstitialListener;
    public final AdClickObserver clickListener;

    /**
     * Listeners are stored without null checks, so a null one fails with a NullPointerException
     * only when its callback fires.
     */
    public AdEventForwarder(AdapterConfig adapterConfig, InterstitialEvents interstitialEvents, AdClickObserver adClickObserver, RewardEvents rewardEvents, RewardListener rewardListener) {
        this.interstitialListener = interstitialEvents;
        this.clickListener = adClickObserver;
        this.rewardListener = rewardEvents;
        this.errorListener = rewardListener;
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdCompleted(IObjectWrapper objectWrapper) {
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdImpression(IObjectWrapper objectWrapper) {
        this.rewardListener.onEvent(EventCodes.IMPRESSION);
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdFailed(IObjectWrapper objectWrapper, zzcct zzcctVar) {
        // Failure hands the zzcct value to onResult; dismissal below calls the same method with
        // null, so the receiver tells the two apart by null.
        this.errorListener.onResult(zzcctVar);
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdOpened() {
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdFailedToLoad(IObjectWrapper objectWrapper) {
        // Reports the fixed code 4 regardless of the wrapper passed in.
        this.interstitialListener.reportError(4);
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdProgress(IObjectWrapper objectWrapper, int i) {
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdClosed(IObjectWrapper objectWrapper) {
        // Closing calls onAdClosed on the RewardListener, whereas leaving the app below calls
        // onClosed on the RewardEvents listener, a different object.
        this.errorListener.onAdClosed();
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdLeftApp() {
        this.rewardListener.onClosed();
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdStarted(IObjectWrapper objectWrapper) {
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onInterstitialShown(IObjectWrapper objectWrapper) {
        this.interstitialListener.onOpened();
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdClicked(IObjectWrapper objectWrapper) {
        this.clickListener.onAdClicked();
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdDismissed(IObjectWrapper objectWrapper) {
        this.errorListener.onResult(null);
    }
}

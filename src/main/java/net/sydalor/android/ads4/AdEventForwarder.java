package net.sydalor.android.ads4;

import net.sydalor.android.dynamic.ObjectWrapper;

import com.google.android.gms.internal.ads.zzcct;

public final class AdEventForwarder extends RewardedAdCallback {
    public final RewardListener errorListener;
    public final RewardEvents rewardListener;
    public final InterstitialEvents interstitialListener;
    public final AdClickObserver clickListener;

    public AdEventForwarder(AdapterConfig adapterConfig, InterstitialEvents interstitialEvents, AdClickObserver adClickObserver, RewardEvents rewardEvents, RewardListener rewardListener) {
        this.interstitialListener = interstitialEvents;
        this.clickListener = adClickObserver;
        this.rewardListener = rewardEvents;
        this.errorListener = rewardListener;
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdCompleted(ObjectWrapper objectWrapper) {
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdImpression(ObjectWrapper objectWrapper) {
        this.rewardListener.onEvent(EventCodes.IMPRESSION);
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdFailed(ObjectWrapper objectWrapper, zzcct zzcctVar) {
        this.errorListener.onResult(zzcctVar);
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdOpened() {
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdFailedToLoad(ObjectWrapper objectWrapper) {
        this.interstitialListener.reportError(4);
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdProgress(ObjectWrapper objectWrapper, int i) {
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdClosed(ObjectWrapper objectWrapper) {
        this.errorListener.onAdClosed();
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdLeftApp() {
        this.rewardListener.onClosed();
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdStarted(ObjectWrapper objectWrapper) {
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onInterstitialShown(ObjectWrapper objectWrapper) {
        this.interstitialListener.onOpened();
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdClicked(ObjectWrapper objectWrapper) {
        this.clickListener.onAdClicked();
    }

    @Override // net.sydalor.android.ads4.RewardedAdCallback
    public final void onAdDismissed(ObjectWrapper objectWrapper) {
        this.errorListener.onResult(null);
    }
}

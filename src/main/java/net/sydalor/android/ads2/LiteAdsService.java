/*
 * Fallback ads service that keeps no state, so its methods can be called in any order. Both load
 * methods log that Google Play services is missing or out of date, then post a task built from the
 * load callback to the main handler. Setters and show calls do nothing. Queries return fixed
 * values: 0, an empty string, null, false or a new empty Bundle.
 */
package net.sydalor.android.ads2;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.internal.ads.zzcdo;

import net.sydalor.android.ads4.AdCallbacks;
import net.sydalor.android.ads4.AdServiceStub;
import net.sydalor.android.ads4.LoadCallback;
import net.sydalor.android.ads4.SignalsStub;
import net.sydalor.android.ads4.VideoOptions;
import net.sydalor.android.dynamic.WrappedObject;
import net.sydalor.android.util.AdLogger;
import net.sydalor.android.util.MainHandler;

public final class LiteAdsService extends AdServiceStub {

    @Override
    public final void loadRewardedAd(zzm request, LoadCallback loadCallback) {
        AdLogger.log("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // The callback is wrapped in a task posted on MainHandler, so whatever that task does runs
        // later on the handler's thread rather than inside this call.
        MainHandler.handler.post(new io.reactivex.internal.operators.observable.j1(loadCallback, 23));
    }

    @Override
    public final void showAd(WrappedObject wrappedObject) {
    }

    @Override
    public final void showAdImmersive(WrappedObject wrappedObject, boolean z) {
    }

    @Override
    public final void setAdCallbacks(AdCallbacks adCallbacks) {
    }

    @Override
    public final void setRequestTimestamp(long l) {
    }

    @Override
    public final void setVerificationOptions(zzcdo options) {
    }

    @Override
    public final long getRequestTimestamp() {
        // Always 0, since setRequestTimestamp stores nothing.
        return 0L;
    }

    @Override
    public final void loadRewardedInterstitialAd(zzm request, LoadCallback loadCallback) {
        AdLogger.log("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Same path as loadRewardedAd: the same log message and the same kind of posted task.
        MainHandler.handler.post(new io.reactivex.internal.operators.observable.j1(loadCallback, 23));
    }

    @Override
    public final String getAdapterClassName() {
        // Returns an empty string, not null.
        return "";
    }

    @Override
    public final VideoOptions getVideoOptions() {
        // Callers must be ready for a null result here, as they must for getNativeAdInfo and
        // getAdUnitId.
        return null;
    }

    @Override
    public final void setSignalsStub(SignalsStub signalsStub) {
    }

    @Override
    public final void setServiceProxy(InterfaceServiceProxy interfaceServiceProxy) {
    }

    @Override
    public final void setPaidEventListener(PaidEventListener paidEventListener) {
    }

    @Override
    public final void setImmersiveMode(boolean z) {
    }

    @Override
    public final Bundle getAdMetadata() {
        // A new empty Bundle is created on each call, so callers can read it without a null check.
        return new Bundle();
    }

    @Override
    public final boolean isLoaded() {
        // Always false, since nothing is ever loaded.
        return false;
    }

    @Override
    public final NativeAdInfo getNativeAdInfo() {
        return null;
    }

    @Override
    public final String getAdUnitId() {
        return null;
    }
}

/*
 * Holds the inputs for an interstitial ad and produces its ad manager through three AdCreator
 * overrides. One reports the ad type and returns a NullAdManager, one builds the manager through
 * the StateHolder's adManagerFactory, and one builds it through a supplied AdClientFactory. The
 * constructor stores its arguments unchanged, and each path reuses them.
 */
package net.sydalor.android.ads2;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzr;

import java.util.Objects;

import net.sydalor.android.ads4.RequestInfo;
import net.sydalor.android.dynamic.ObjectWrapperImpl;

public final class InterstitialAdCreator extends AdCreator {
    public final Context context;
    public final zzr adRequestParcel;
    public final String adUnitId;
    public final RequestInfo adRequest;
    public final StateHolder adLoaderFactory;

    public InterstitialAdCreator(StateHolder stateHolder, Context context, zzr zzrVar, String str, RequestInfo requestInfo) {
        this.context = context;
        this.adRequestParcel = zzrVar;
        this.adUnitId = str;
        this.adRequest = requestInfo;
        // requireNonNull makes a null StateHolder fail at construction, not later when
        // createAdInstance reads adManagerFactory.
        Objects.requireNonNull(stateHolder);
        this.adLoaderFactory = stateHolder;
    }

    @Override
    public final Object initializeAd() {
        // The type is reported as interstitial, and no factory is used on this path.
        StateHolder.reportAdType(this.context, "interstitial");
        return new NullAdManager();
    }

    @Override
    public final Object createAdInstance() {
        // adManagerFactory is cast to AdManagerFactory. The trailing 2 sets this apart from
        // AppOpenAdCreator, which passes 4 to the same call.
        return ((AdManagerFactory) this.adLoaderFactory.adManagerFactory).createAdManager(this.context, this.adRequestParcel, this.adUnitId, this.adRequest, 2);
    }

    @Override
    public final Object createAdWithService(AdClientFactory adClientFactory) {
        // The Context is wrapped in an ObjectWrapperImpl, and createAdManagerWithAdSizeAndUnit
        // receives it with the same zzr, ad unit id and RequestInfo.
        ObjectWrapperImpl objectWrapperImpl = new ObjectWrapperImpl(this.context);
        RequestInfo requestInfo = this.adRequest;
        return adClientFactory.createAdManagerWithAdSizeAndUnit(objectWrapperImpl, this.adRequestParcel, this.adUnitId, requestInfo, 262180000);
    }
}

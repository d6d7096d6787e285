/*
 * Holds the inputs for an app-open ad and produces its ad manager through three AdCreator
 * overrides. One reports the ad type and returns a NullAdManager, one builds the manager through
 * the StateHolder's adManagerFactory, and one builds it through a supplied AdClientFactory. The
 * constructor stores its arguments unchanged, and each path reuses them.
 */
package net.sydalor.android.ads2;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzr;

import java.util.Objects;

import net.sydalor.android.ads4.AdRequestParams;
import net.sydalor.android.dynamic.ObjectWrapperImpl;

public final class AppOpenAdCreator extends AdCreator {
    public final Context context;
    public final zzr adRequestParcel;
    public final String adUnitId;
    public final AdRequestParams adRequest;
    public final StateHolder adLoaderFactory;

    public AppOpenAdCreator(StateHolder stateHolder, Context context, zzr zzrVar, String str, AdRequestParams adRequestParams) {
        this.context = context;
        this.adRequestParcel = zzrVar;
        this.adUnitId = str;
        this.adRequest = adRequestParams;
        // requireNonNull makes a null StateHolder fail at construction, not later when
        // createAdInstance reads adManagerFactory.
        Objects.requireNonNull(stateHolder);
        this.adLoaderFactory = stateHolder;
    }

    @Override
    public final Object initializeAd() {
        // The type is reported as app_open, and no factory is used on this path.
        StateHolder.reportAdType(this.context, "app_open");
        return new NullAdManager();
    }

    @Override
    public final Object createAdInstance() {
        // adManagerFactory is cast to AdManagerFactory. The trailing 4 sets this apart from
        // InterstitialAdCreator, which passes 2 to the same call.
        return ((AdManagerFactory) this.adLoaderFactory.adManagerFactory).createAdManager(this.context, this.adRequestParcel, this.adUnitId, this.adRequest, 4);
    }

    @Override
    public final Object createAdWithService(AdClientFactory adClientFactory) {
        // The Context is wrapped in an ObjectWrapperImpl before it goes to the AdClientFactory,
        // along with the same zzr, ad unit id and request that createAdInstance uses.
        ObjectWrapperImpl objectWrapperImpl = new ObjectWrapperImpl(this.context);
        AdRequestParams adRequestParams = this.adRequest;
        return adClientFactory.createAdManagerWithSize(objectWrapperImpl, this.adRequestParcel, this.adUnitId, adRequestParams, 262180000);
    }
}

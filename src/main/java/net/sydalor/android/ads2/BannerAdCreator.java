/*
 * Builds a banner ad manager in one of three ways. The fallback records a "banner" fallback for
 * the context and returns a NullAdManager. The direct path asks the holder's component manager to
 * create one. The client path asks an AdClientFactory, passing the context wrapped in an
 * ObjectWrapperImpl. All three use the same context, ad size, ad unit id and request params
 * captured at construction.
 */
package net.sydalor.android.ads2;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzr;

import java.util.Objects;

import net.sydalor.android.ads4.AdRequestParams;
import net.sydalor.android.dynamic.ObjectWrapperImpl;

public final class BannerAdCreator extends AdClientTask {
    public final Context context;
    public final StateHolder builder;
    public final zzr adSize;
    public final String adUnitId;

    public final AdRequestParams requestParams;

    public BannerAdCreator(StateHolder stateHolder, Context context, zzr adSize, String adUnitId, AdRequestParams adRequestParams) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.requestParams = adRequestParams;
        // A null holder fails here with NullPointerException, so createDirect never meets a null
        // holder.
        Objects.requireNonNull(stateHolder);
        this.builder = stateHolder;
    }

    @Override
    public final Object createFallback() {
        StateHolder.recordFallback(this.context, "banner");
        return new NullAdManager();
    }

    @Override
    public final Object createDirect() {
        // The cast assumes the holder's componentManager is a LocalAdManagerFactory; any other
        // type throws ClassCastException.
        return ((LocalAdManagerFactory) this.builder.componentManager).create(this.context, this.adSize, this.adUnitId, this.requestParams, 1);
    }

    @Override
    public final Object createViaClient(AdClientFactory adClientFactory) {
        // The context is wrapped so it can be passed through the factory's object-wrapper
        // parameter.
        return adClientFactory.createBannerAdManager(new ObjectWrapperImpl(this.context), this.adSize, this.adUnitId, this.requestParams, 262180000);
    }
}

/*
 * Declares the binder-facing contract of an ad loader builder. Callers set listeners and view or
 * ad options through the setters, then call build to get an AdLoader. The AdLoaderBuilderProxy
 * class carries the calls it defines to a remote object as binder transactions, so each value
 * passed must be something that can be written into a parcel.
 */
package net.sydalor.android.ads2;

import android.os.IInterface;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbst;

import net.sydalor.android.ads4.AdClickListener;
import net.sydalor.android.ads4.AdLoadedListener;
import net.sydalor.android.ads4.ContentAdListener;
import net.sydalor.android.ads4.CustomTemplateAdListener;
import net.sydalor.android.ads4.IListener;
import net.sydalor.android.ads4.RemoteServiceProxy;
import net.sydalor.android.ads4.VideoListener;

public interface AdLoaderBuilder extends IInterface {
    /**
     * Meant to be called after the setters. In the proxy it returns null when the reply carries no
     * binder.
     */
    AdLoader build();

    void setAdLoadListener(AdListener2 adListener2);

    void setAdManagerViewOptions(AdManagerAdViewOptions adManagerAdViewOptions);

    /**
     * Pairs a remote service proxy with the ad size value, so both are sent in one call.
     */
    void setAdOptions(RemoteServiceProxy remoteServiceProxy, zzr adSize);

    /**
     * The string goes first, then the loaded listener, then the click listener, and the proxy
     * writes them in that same order.
     */
    void setAdLoaderListeners(String str, AdLoadedListener loadedListener, AdClickListener clickListener);

    void setOnAdCloseListener(CorrelationIdProviderProxy correlationIdProviderProxy);

    void setOnContentAdListener(ContentAdListener contentAdListener);

    void setOnCustomTemplateAdListener(CustomTemplateAdListener customTemplateAdListener);

    void setOnVideoListener(VideoListener videoListener);

    void setNativeAdListener(IListener iListener);

    void setNativeAdOptions(zzbmk nativeAdOptions);

    void setPublisherAdListener(zzbst publisherAdListener);

    void setPublisherAdViewOptions(PublisherAdViewOptions publisherAdViewOptions);
}

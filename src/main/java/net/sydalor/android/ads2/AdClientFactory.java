package net.sydalor.android.ads2;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzr;

import net.sydalor.android.ads2.AdLoaderBuilder;
import net.sydalor.android.ads4.AdRequestService;
import net.sydalor.android.ads4.AdapterCreator;
import net.sydalor.android.ads4.NativeAdManager;
import net.sydalor.android.ads2.OutOfContextTester;
import net.sydalor.android.ads4.ViewDelegate;
import net.sydalor.android.wrapper.ObjectWrapper;

/**
 * Factory for every ad manager type. Each object is created from a wrapped platform object plus an
 * adapter creator and a version number.
 */
public interface AdClientFactory extends IInterface {
    /**
     * The adapter creator supplies mediation adapters. The version is the client version passed
     * across the binder.
     */
    AdManager createAdManagerWithAdSizeAndUnit(ObjectWrapper objectWrapper, zzr adSize, String adUnitId, AdapterCreator adapterCreator, int version);

    AdManager createAdManagerWithSize(ObjectWrapper objectWrapper, zzr adSize, String adUnitId, AdapterCreator adapterCreator, int version);

    OutOfContextTester createAdRenderer(ObjectWrapper objectWrapper);

    AdLoaderBuilder createAdLoaderBuilder(ObjectWrapper objectWrapper, String adUnitId, AdapterCreator adapterCreator, int version);

    AdRequestService createAppOpenAdManager(ObjectWrapper objectWrapper, AdapterCreator adapterCreator, int version);

    AdManager createBannerAdManager(ObjectWrapper objectWrapper, zzr adSize, String adUnitId, AdapterCreator adapterCreator, int version);

    InterstitialAdManager createInterstitialAdManager(ObjectWrapper objectWrapper, String adUnitId, AdapterCreator adapterCreator, int version);

    MobileAdsSettingsManager createMobileAdsSettingsManager(ObjectWrapper objectWrapper, int version);

    NativeAdManager createNativeAdManager(ObjectWrapper objectWrapper, AdapterCreator adapterCreator, int version);

    /**
     * Takes two wrapped objects, both needed to build the delegate.
     */
    ViewDelegate createViewDelegate(ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2);

    RewardedAdManager createRewardedAdManager(ObjectWrapper objectWrapper, AdapterCreator adapterCreator, int version);
    public SearchAdManager createSearchAdManager(ObjectWrapper objectWrapper, AdapterCreator adapterCreator, int version);
}

/*
 * Factory contract for the objects that drive ad loading and display: ad managers, a loader
 * builder, a renderer, a view delegate and a settings manager. Every method takes an
 * IObjectWrapper as its first argument, and nine of them also take an AdapterCreator and an int
 * version that are passed in together. Banner and sized managers also get a zzr size and an ad
 * unit string. Interstitial managers and the loader builder get only the ad unit string.
 */
package net.sydalor.android.ads2;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzr;

import net.sydalor.android.ads2.AdLoaderBuilder;
import net.sydalor.android.ads4.AdRequestService;
import net.sydalor.android.ads4.AdapterCreator;
import net.sydalor.android.ads4.NativeAdManager;
import net.sydalor.android.ads2.OutOfContextTester;
import net.sydalor.android.ads4.ViewDelegate;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdClientFactory extends IInterface {
    /**
     * This method, createAdManagerWithSize and createBannerAdManager have the same parameter list
     * and return type, so only the method name tells an implementation which kind of manager the
     * caller wants.
     */
    AdManager createAdManagerWithAdSizeAndUnit(IObjectWrapper objectWrapper, zzr adSize, String adUnitId, AdapterCreator adapterCreator, int version);

    AdManager createAdManagerWithSize(IObjectWrapper objectWrapper, zzr adSize, String adUnitId, AdapterCreator adapterCreator, int version);

    OutOfContextTester createAdRenderer(IObjectWrapper objectWrapper);

    AdLoaderBuilder createAdLoaderBuilder(IObjectWrapper objectWrapper, String adUnitId, AdapterCreator adapterCreator, int version);

    AdRequestService createAppOpenAdManager(IObjectWrapper objectWrapper, AdapterCreator adapterCreator, int version);

    AdManager createBannerAdManager(IObjectWrapper objectWrapper, zzr adSize, String adUnitId, AdapterCreator adapterCreator, int version);

    InterstitialAdManager createInterstitialAdManager(IObjectWrapper objectWrapper, String adUnitId, AdapterCreator adapterCreator, int version);

    /**
     * Takes only a wrapper and a version, with no ad unit and no adapter creator.
     */
    MobileAdsSettingsManager createMobileAdsSettingsManager(IObjectWrapper objectWrapper, int version);

    NativeAdManager createNativeAdManager(IObjectWrapper objectWrapper, AdapterCreator adapterCreator, int version);

    /**
     * The only method that takes two wrapped objects and neither an adapter creator nor a version.
     */
    ViewDelegate createViewDelegate(IObjectWrapper objectWrapper, IObjectWrapper objectWrapper2);

    RewardedAdManager createRewardedAdManager(IObjectWrapper objectWrapper, AdapterCreator adapterCreator, int version);
    public SearchAdManager createSearchAdManager(IObjectWrapper objectWrapper, AdapterCreator adapterCreator, int version);
}

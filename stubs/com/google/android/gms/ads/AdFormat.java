// Stand-in for the Google Mobile Ads API (play-services-ads-api), which the registry here does
// not serve: the ad formats.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD
}

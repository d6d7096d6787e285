// Stand-in for the Google Mobile Ads API (play-services-ads-api), which the registry here does
// not serve. It serves no ads.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}

// Stand-in for the Google Mobile Ads API (play-services-ads-api), which the registry here does
// not serve: the type of a custom-event mediation adapter (none is ever run here).
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEvent {
    void onDestroy();

    void onPause();

    void onResume();
}

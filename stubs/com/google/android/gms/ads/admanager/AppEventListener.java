// Stand-in for the Google Mobile Ads API (play-services-ads-api), which the registry here does
// not serve: app events sent by an Ad Manager creative (the stand-in views send none).
package com.google.android.gms.ads.admanager;

public interface AppEventListener {
    void onAppEvent(String name, String data);
}

// Stand-in for the Google Mobile Ads API (play-services-ads-api), which the registry here does
// not serve: why an ad request failed. The stand-in ad views report AdRequest.ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad config.", AdRequest.ERROR_DOMAIN);
    }
}

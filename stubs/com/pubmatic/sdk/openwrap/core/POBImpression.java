// Stand-in for PubMatic's OpenWrap SDK, which no registry here serves: the impression of one
// banner request (its custom targeting), kept as the app sets it.
package com.pubmatic.sdk.openwrap.core;

import java.util.List;
import java.util.Map;

public class POBImpression {
    private final String adUnitId;
    private Map<String, List<String>> customParams;
    private boolean interstitial;

    public POBImpression(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setCustomParam(Map<String, List<String>> params) {
        customParams = params;
    }

    public Map<String, List<String>> getCustomParam() {
        return customParams;
    }

    public void setInterstitial(boolean interstitial) {
        this.interstitial = interstitial;
    }

    public boolean isInterstitial() {
        return interstitial;
    }
}

// Stand-in for PubMatic's OpenWrap SDK (its Ad Manager event handler), which no registry here
// serves. It keeps the ad unit, sizes and configuration listener; with no bid ever won and no ad
// served here, it never loads anything.
package com.pubmatic.sdk.openwrap.eventhandler.dfp;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.pubmatic.sdk.openwrap.banner.POBBannerEvent;
import com.pubmatic.sdk.openwrap.core.POBBid;

public class DFPBannerEventHandler extends POBBannerEvent {
    private final String adUnitId;
    private final AdSize[] adSizes;
    private DFPConfigListener configListener;

    public DFPBannerEventHandler(Context context, String adUnitId, AdSize... adSizes) {
        this.adUnitId = adUnitId;
        this.adSizes = adSizes;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdSize[] getAdSizes() {
        return adSizes;
    }

    public void setConfigListener(DFPConfigListener listener) {
        configListener = listener;
    }

    public interface DFPConfigListener {
        void configure(AdManagerAdView adView, AdManagerAdRequest.Builder requestBuilder, POBBid bid);
    }
}

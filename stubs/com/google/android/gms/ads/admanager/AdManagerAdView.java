// Stand-in for the Google Mobile Ads API (play-services-ads-api), which the registry here does
// not serve: an Ad Manager banner view that serves no ads (see BaseAdView); it keeps the sizes
// and the app-event listener the app sets.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {
    private AdSize[] adSizes;
    private AppEventListener appEventListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdSize[] getAdSizes() {
        return adSizes;
    }

    public void setAdSizes(AdSize... sizes) {
        if (sizes == null || sizes.length < 1) {
            throw new IllegalArgumentException("The supported ad sizes must contain at least one valid ad size.");
        }
        adSizes = sizes.clone();
        setAdSize(sizes[0]);
    }

    public AppEventListener getAppEventListener() {
        return appEventListener;
    }

    public void setAppEventListener(AppEventListener listener) {
        appEventListener = listener;
    }

    public void loadAd(AdManagerAdRequest request) {
        super.loadAd(request);
    }
}

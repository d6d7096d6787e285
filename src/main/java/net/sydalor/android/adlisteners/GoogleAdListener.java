package net.sydalor.android.adlisteners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.torvalix.app.core.common.model.ads.AdsProvider;
import com.torvalix.app.core.common.model.ads.AdsResult;

import net.sydalor.android.adtracing.AdTraceRecorder;
import net.sydalor.android.listitems.GoogleAdListItem;
import net.sydalor.android.logging.LogTree;

/**
 * Relays the Ad Manager banner's events into its list item (GoogleAdListItem), as
 * PubmaticAdListener does for a PubMatic banner: a received ad is recorded and shown (or shown
 * once a view is bound), a failed one is recorded and reported as a slot without an ad.
 */
public final class GoogleAdListener extends AdListener {
    public final GoogleAdListItem item;

    public GoogleAdListener(GoogleAdListItem item) {
        this.item = item;
    }

    @Override
    public void onAdLoaded() {
        if (this.item.adInfo != null) {
            ((AdTraceRecorder) this.item.reporter).trackAdRequest(AdsProvider.GOOGLE, this.item.adInfo.screenTypeAdsPlacement, AdsResult.RECEIVED);
        }
        this.item.isReady = true;
        if (this.item.binding != null) {
            this.item.showAd();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (this.item.adInfo != null) {
            ((AdTraceRecorder) this.item.reporter).trackAdRequest(AdsProvider.GOOGLE, this.item.adInfo.screenTypeAdsPlacement, AdsResult.FAILED);
        }
        LogTree.logError(new Object[0]);
        this.item.notifyBufferResolved(false);
    }
}

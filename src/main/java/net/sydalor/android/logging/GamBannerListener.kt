package net.sydalor.android.logging

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.torvalix.app.core.common.model.ads.AdsProvider
import com.torvalix.app.core.common.model.ads.AdsResult
import com.torvalix.app.core.common.model.ads.ScreenTypeAdsPlacement
import net.sydalor.android.adtracing.AdTraceRecorder
import net.sydalor.android.adtracing.TraceSink

/**
 * Listener for one Ad Manager banner placement, the GAM twin of the PubMatic BannerAdListener:
 * receipt and failure are reported to the trace sink with the placement; every other event is
 * just logged.
 */
class GamBannerListener(
    private val performanceTracker: TraceSink,
    private val placement: ScreenTypeAdsPlacement,
) : AdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        (performanceTracker as AdTraceRecorder).trackAdRequest(AdsProvider.GOOGLE, placement, AdsResult.RECEIVED)
        LogTree.log()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        (performanceTracker as AdTraceRecorder).trackAdRequest(AdsProvider.GOOGLE, placement, AdsResult.FAILED)
        LogTree.log()
    }

    override fun onAdClicked() {
        super.onAdClicked()
        LogTree.log()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        LogTree.log()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        LogTree.log()
    }

    override fun onAdOpened() {
        super.onAdOpened()
        LogTree.log()
    }
}

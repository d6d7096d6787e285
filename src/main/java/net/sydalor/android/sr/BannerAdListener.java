/*
 * Listens to PubMatic banner view events for one screen placement. Every callback first checks its
 * arguments for null and calls the parent listener, then writes a log entry through LogTree. Only
 * failed and received ads are also reported to the performance tracker, tagged with the PubMatic
 * provider, this placement and a FAILED or RECEIVED result. Clicks, impressions and the other
 * events never reach the tracker.
 */
package net.sydalor.android.sr;

import com.torvalix.app.core.common.model.ads.AdsProvider;
import com.torvalix.app.core.common.model.ads.AdsResult;
import com.torvalix.app.core.common.model.ads.ScreenTypeAdsPlacement;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.adtracing.AdTraceRecorder;
import net.sydalor.android.adtracing.TraceSink;
import net.sydalor.android.logging.LogTree;

public final class BannerAdListener extends POBBannerView.POBBannerViewListener {

    /**
     * At runtime this must be an AdTraceRecorder, because the fail and receive handlers cast it;
     * any other TraceSink would throw a ClassCastException there.
     */
    public final TraceSink performanceTracker;
    public final ScreenTypeAdsPlacement placement;

    public BannerAdListener(TraceSink performanceTracker,
                            ScreenTypeAdsPlacement screenTypeAdsPlacement) {
        super();
        Intrinsics.checkNotNullParameter(performanceTracker, "performanceTracker");
        Intrinsics.checkNotNullParameter(screenTypeAdsPlacement, "screenTypeAdsPlacement");
        this.performanceTracker = performanceTracker;
        this.placement = screenTypeAdsPlacement;
    }

    /**
     * The click, close, impression, open and app-leaving handlers only log and do not touch the
     * tracker.
     */
    @Override
    public void onAdClicked(POBBannerView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onAdClicked(view);
        LogTree logger = LogTree.logger;
        Object[] args = new Object[0];
        // getClass only dereferences logger here, so a null logger throws NullPointerException
        // before the static log call.
        logger.getClass();
        LogTree.log(args);
    }

    @Override
    public void onAdClosed(POBBannerView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onAdClosed(view);
        LogTree logger = LogTree.logger;
        Object[] args = new Object[0];
        logger.getClass();
        LogTree.log(args);
    }

    /**
     * The view and the error must be non-null. The failure is recorded before logging, so a
     * problem while logging cannot lose the record.
     */
    @Override
    public void onAdFailed(POBBannerView view, POBError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(error, "error");
        super.onAdFailed(view, error);
        ((AdTraceRecorder) this.performanceTracker).trackAdRequest(
                AdsProvider.PUBMATIC,
                this.placement,
                AdsResult.FAILED
        );

        LogTree logger = LogTree.logger;
        String msg = error.getErrorMessage();
        Object[] args = new Object[0];
        logger.getClass();
        LogTree.log(args);
    }

    @Override
    public void onAdImpression(POBBannerView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onAdImpression(view);
        LogTree logger = LogTree.logger;
        Object[] args = new Object[0];
        logger.getClass();
        LogTree.log(args);
    }

    @Override
    public void onAdOpened(POBBannerView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onAdOpened(view);
        LogTree logger = LogTree.logger;
        Object[] args = new Object[0];
        logger.getClass();
        LogTree.log(args);
    }

    /**
     * A received ad is recorded as a successful request for this placement, once for each
     * callback.
     */
    @Override
    public void onAdReceived(POBBannerView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onAdReceived(view);
        ((AdTraceRecorder) this.performanceTracker).trackAdRequest(
                AdsProvider.PUBMATIC,
                this.placement,
                AdsResult.RECEIVED
        );

        LogTree logger = LogTree.logger;
        Object[] args = new Object[0];
        logger.getClass();
        LogTree.log(args);
    }

    @Override
    public void onAppLeaving(POBBannerView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onAppLeaving(view);
        LogTree logger = LogTree.logger;
        Object[] args = new Object[0];
        logger.getClass();
        LogTree.log(args);
    }
}

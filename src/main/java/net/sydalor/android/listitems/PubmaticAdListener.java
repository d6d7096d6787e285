/*
 * Relays PubMatic banner events to the PubmaticBannerItem it was built with. Receipt and failure
 * each record a request result with the item's tracker and set its loadingState. Receipt shows the
 * banner only when the item already has a view binding, while failure clears the banner container
 * and reports a false result. The first impression invokes the item's fallback action once,
 * guarded by loadNotified; the remaining events only log.
 */
package net.sydalor.android.listitems;

import android.view.View;
import android.view.ViewGroup;

import com.torvalix.app.core.common.model.ads.AdsProvider;
import com.torvalix.app.core.common.model.ads.AdsResult;
import com.torvalix.app.ui.AdsLoadingState;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import kotlin.jvm.internal.Intrinsics;

import net.sydalor.android.logging.LogTree;
import net.sydalor.android.viewbinding.BannerAdBinding;
import net.sydalor.android.views.ViewFinder;

public final class PubmaticAdListener extends POBBannerView.POBBannerViewListener {
    /**
     * Shared, mutable state: this listener writes loadingState and loadNotified on it directly.
     */
    public final PubmaticBannerItem adState;

    public PubmaticAdListener(PubmaticBannerItem pubmaticBannerItem) {
        this.adState = pubmaticBannerItem;
    }

    @Override
    public final void onAdClicked(POBBannerView bannerView) {
        Intrinsics.checkNotNullParameter(bannerView, "var1");
        bannerView.toString();
        LogTree.logError(new Object[0]);
    }

    @Override
    public final void onAdClosed(POBBannerView bannerView) {
        Intrinsics.checkNotNullParameter(bannerView, "var1");
        bannerView.toString();
        LogTree.logError(new Object[0]);
    }

    @Override
    public final void onAdFailed(POBBannerView bannerView, POBError error) {
        Intrinsics.checkNotNullParameter(bannerView, "p0");
        Intrinsics.checkNotNullParameter(error, "p1");
        super.onAdFailed(bannerView, error);
        ((net.sydalor.android.adtracing.AdTraceRecorder) this.adState.analyticsTracker).trackAdRequest(AdsProvider.PUBMATIC, this.adState.placement.screenTypeAdsPlacement, AdsResult.FAILED);
        this.adState.loadingState = AdsLoadingState.ERROR;
        // Any exception while clearing views is logged as a warning, so the failure is still
        // reported below.
        try {
            BannerAdBinding viewBinding = this.adState.viewBinding;
            if (viewBinding != null) {
                // Detach the banner views from the container
                ViewGroup mainContent = viewBinding.container;
                int next;
                for (int index = 0; index < mainContent.getChildCount(); index = next) {
                    next = index + 1;
                    View child = mainContent.getChildAt(index);
                    // getChildAt returns null for an index past the end; that case becomes an
                    // IndexOutOfBoundsException, which the catch below logs.
                    if (child == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    mainContent.removeView(child);
                }
                ViewFinder.clearContainer(mainContent);
            }
        } catch (Exception exception) {
            LogTree.logWarning(new Object[0]);
        }
        // Reported as false even when no binding exists, so the item hears of the failure in every
        // case.
        this.adState.reportAdResult(false);
        error.getErrorMessage();
        bannerView.toString();
        LogTree.logError(new Object[0]);
    }

    @Override
    public final void onAdImpression(POBBannerView bannerView) {
        Intrinsics.checkNotNullParameter(bannerView, "var1");
        net.sydalor.android.buffer.BufferResolvedCallback fallbackAction = this.adState.fallbackAction;
        // loadNotified limits the fallback action to one call even if several impressions fire.
        if (fallbackAction != null && !this.adState.loadNotified) {
            this.adState.loadNotified = true;
            fallbackAction.invoke(this.adState);
        }
        bannerView.toString();
        LogTree.logError(new Object[0]);
    }

    @Override
    public final void onAdOpened(POBBannerView bannerView) {
        Intrinsics.checkNotNullParameter(bannerView, "var1");
        bannerView.toString();
        LogTree.logError(new Object[0]);
    }

    @Override
    public final void onAdReceived(POBBannerView bannerView) {
        Intrinsics.checkNotNullParameter(bannerView, "p0");
        super.onAdReceived(bannerView);
        ((net.sydalor.android.adtracing.AdTraceRecorder) this.adState.analyticsTracker).trackAdRequest(AdsProvider.PUBMATIC, this.adState.placement.screenTypeAdsPlacement, AdsResult.RECEIVED);
        this.adState.loadingState = AdsLoadingState.LOADED;
        // Without a binding, only loadingState changes here and nothing is shown.
        if (this.adState.viewBinding != null) {
            this.adState.showBanner();
        }
        bannerView.toString();
        LogTree.logError(new Object[0]);
    }

    @Override
    public final void onAppLeaving(POBBannerView bannerView) {
        Intrinsics.checkNotNullParameter(bannerView, "var1");
        bannerView.toString();
        LogTree.logError(new Object[0]);
    }
}

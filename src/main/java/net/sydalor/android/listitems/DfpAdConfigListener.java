/*
 * Adds custom key-value targeting to each Ad Manager banner request built by the PubMatic OpenWrap
 * DFP event handler, through its configure callback. The environment flag, tags, ad item, page
 * data and segment switch are fixed at construction, so one instance sends the same values for
 * those keys on every request. The stored user id, the SegmentsHolder list and the Welredor
 * cohorts are read fresh on each call. Keys go onto the builder in a fixed order: stored user id,
 * environment, tags, page_type, category, vnd_prx_segments, then welredor.
 */
package net.sydalor.android.listitems;

import com.torvalix.app.core.common.model.article.GoogleDfPAdModel;
import com.torvalix.app.core.common.model.page.PageData;
import com.welredor.android.Welredor;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPBannerEventHandler;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder;
import net.sydalor.android.welredor.WelredorHolder;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.segments.SegmentsHolder;
import net.sydalor.android.text.StringUtils;

public final class DfpAdConfigListener implements DFPBannerEventHandler.DFPConfigListener {
    /**
     * Picks the environment value: "production" when true, "staging" otherwise.
     */
    public final boolean production;
    public final ImmutableList tags;
    /**
     * Its adModel supplies the page type and category; each one falls back to pageData when the
     * model or that value is null.
     */
    public final PubmaticBannerItem adContext;
    public final PageData pageData;
    /**
     * When true, the SegmentsHolder list is never sent, even if it holds segments.
     */
    public final boolean excludeSegments;

    public DfpAdConfigListener(boolean production, ImmutableList itemList, PubmaticBannerItem pubmaticBannerItem, PageData pageData, boolean excludeSegments) {
        this.production = production;
        this.tags = itemList;
        this.adContext = pubmaticBannerItem;
        this.pageData = pageData;
        this.excludeSegments = excludeSegments;
    }

    /**
     * Called by the event handler with the request builder before the request goes out; the bid is
     * never read. Throws if the view or builder is null, or if Welredor has not been set yet.
     */
    @Override
    public final void configure(AdManagerAdView adManagerView, Builder requestBuilder, POBBid bid) {
        GoogleDfPAdModel adModel = this.adContext.adModel;
        Intrinsics.checkNotNullParameter(adManagerView, "<unused var>");
        Intrinsics.checkNotNullParameter(requestBuilder, "requestBuilder");
        net.sydalor.android.targeting.UserIdTargeting.applyStoredUserId(requestBuilder);
        if (this.production) {
            requestBuilder.addCustomTargeting("environment", "production");
        } else {
            requestBuilder.addCustomTargeting("environment", "staging");
        }
        LogTree logger2 = LogTree.logger;
        Objects.toString(this.tags);
        Object[] objArr = new Object[0];
        logger2.getClass();
        LogTree.log(objArr);
        ImmutableList tags = this.tags;
        // A null or empty tag list is left out rather than sent as an empty value.
        if (tags != null && !tags.isEmpty()) {
            requestBuilder.addCustomTargeting("tags", tags);
        }
        String targetingPageType;
        // Each key falls back on its own. For example, a model with a null targeting page type but
        // a set category sends the page's type name together with the model's category.
        if (adModel == null || (targetingPageType = adModel.getTargetingPageType()) == null) {
            targetingPageType = this.pageData.getPageTypeName();
        }
        if (!StringUtils.isBlank(targetingPageType)) {
            requestBuilder.addCustomTargeting("page_type", targetingPageType);
        }
        String category;
        if (adModel == null || (category = adModel.getCategory()) == null) {
            category = this.pageData.getCategory();
        }
        LogTree.log();
        if (!Intrinsics.areEqual(category, "")) {
            requestBuilder.addCustomTargeting("category", category);
        }
        LogTree.log();
        if (!this.excludeSegments) {
            List list = SegmentsHolder.segments;
            if (list != null && !list.isEmpty()) {
                Objects.toString(list);
                LogTree.log();
                requestBuilder.addCustomTargeting("vnd_prx_segments", list);
            }
        }
        Welredor welredor = WelredorHolder.welredor;
        // Welredor must already be initialised; otherwise this throws and the request gets no
        // further targeting.
        if (welredor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("welredor");
            throw null;
        }
        Objects.toString(welredor.getCurrentCohorts());
        LogTree.log();
        Welredor welredor2 = WelredorHolder.welredor;
        if (welredor2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("welredor");
            throw null;
        }
        // The cohorts are joined with commas into one value, so [a, b] becomes "a,b". Tags and
        // segments, by contrast, are passed as lists.
        List currentSegments = welredor2.getCurrentCohorts();
        if (currentSegments != null && !currentSegments.isEmpty()) {
            String joinedSegments = android.text.TextUtils.join(",", currentSegments);
            LogTree.log();
            requestBuilder.addCustomTargeting("welredor", joinedSegments);
        }
    }
}

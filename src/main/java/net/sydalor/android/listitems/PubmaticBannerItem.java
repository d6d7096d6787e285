/*
 * Shows one PubMatic OpenWrap banner, served through a Google DFP event handler, as an item in a
 * Groupie list. preFetchAd builds the ad sizes from the model's size maps. It also gathers
 * targeting parameters from the model, the current page data and audience segments, sets up the
 * one POBBannerView made in the constructor, and starts the load. When the banner is ready,
 * showBanner moves that view into the container of the current binding. reportAdResult then
 * reports the outcome once, either to the fallback callback or to the container listener. The
 * loadNotified flag keeps it to one report even though preFetchAd, showBanner and posted tasks can
 * all call it.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.torvalix.app.core.common.model.ads.AdSizeData;
import com.torvalix.app.core.common.model.ads.AdSizeMap;
import com.torvalix.app.core.common.model.article.GoogleDfPAdModel;
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag;
import com.torvalix.app.core.common.model.page.PageData;
import com.torvalix.app.core.common.model.screen.CurrentScreen;
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook;
import com.torvalix.app.ui.AdsLoadingState;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;
import com.pubmatic.sdk.openwrap.core.POBImpression;
import com.pubmatic.sdk.openwrap.core.POBRequest;
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPBannerEventHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import net.sydalor.android.appconfig.AppConfigHolder;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.buffer.BufferResolvedCallback;
import kotlin.random.Random;
import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.Item;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.perfads.PerfAdsData;
import kotlin.ranges.RangesKt;
import net.sydalor.android.segments.SegmentsHolder;
import com.google.android.gms.ads.AdSize;
import net.sydalor.android.strings.StringUtils;
import net.sydalor.android.adtracing.TraceSink;
import net.sydalor.android.overlay.HtmlFormatter;
import net.sydalor.android.viewbinding.BannerAdBinding;
import net.sydalor.android.views.ViewFinder;

/**
 * Both isSameAs and hasSameContentAs return true for any other item, so Groupie's diff treats this
 * banner as the same and unchanged as any item it is compared with.
 */
public final class PubmaticBannerItem extends BindingAdapter implements AdListItem {
    public final Context context;
    public final GoogleDfPAdModel adModel;
    public final boolean darkTheme;
    public final PerfAdsData placement;
    public final TraceSink analyticsTracker;
    public final AdContainerListener loadedListener;
    public final String contentUrlOverride;
    public final BufferResolvedCallback fallbackAction;
    /**
     * Starts as LOADING. bind and initializeViewBinding show the banner only once the state is
     * LOADED.
     */
    public AdsLoadingState loadingState;
    /**
     * Set the first time a result goes to the fallback or the container listener, so later calls
     * to reportAdResult do nothing.
     */
    public boolean loadNotified;
    /**
     * Made once per item and reused on every bind, so a rebind moves the same loaded ad instead of
     * requesting a new one.
     */
    public final POBBannerView bannerView;
    /**
     * Drawn once per instance from a random int. This makes it unlikely that one banner's view
     * holder is recycled for another banner or for another item type.
     */
    public final int viewType = Random.Default.nextInt();
    /**
     * Filled by initializeViewBinding; showBanner skips all layout work while it is still null.
     */
    public BannerAdBinding viewBinding;
    /**
     * Optional hook run at the end of every showBanner call, even when no binding exists yet.
     */
    public kotlin.jvm.functions.Function0 onShown;

    public PubmaticBannerItem(
        final Context ctx,
        final GoogleDfPAdModel adModel,
        final boolean darkTheme,
        final PerfAdsData placement,
        final TraceSink analyticsTracker,
        final AdContainerListener loadedAdContainerListener,
        final String contentUrlOverride,
        final BufferResolvedCallback fallbackAction
    ) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(loadedAdContainerListener, "loadedAdContainerListener");
        this.context = ctx;
        this.adModel = adModel;
        this.darkTheme = darkTheme;
        this.placement = placement;
        this.analyticsTracker = analyticsTracker;
        this.loadedListener = loadedAdContainerListener;
        this.contentUrlOverride = contentUrlOverride;
        this.fallbackAction = fallbackAction;
        this.loadingState = AdsLoadingState.LOADING;
        // The view is made with the item's context before any request is set up; preFetchAd later
        // calls init and loadAd on it.
        this.bannerView = new POBBannerView(ctx);
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        BannerAdBinding bannerAdViewBinding = (BannerAdBinding) viewBinding;
        View adView = bannerAdViewBinding.adView;
        View container = bannerAdViewBinding.container;
        // An unloaded banner takes no space in the list.
        int visibility = (this.loadingState == AdsLoadingState.LOADED) ? View.VISIBLE : View.GONE;
        // Both the container and the ad view get the same visibility, and both get the theme
        // background, so a recycled holder never keeps the other theme's color.
        container.setVisibility(visibility);
        adView.setVisibility(visibility);
        if (this.darkTheme) {
            container.setBackgroundResource(R.color.black);
            adView.setBackgroundResource(R.color.black);
        } else {
            container.setBackgroundResource(R.color.white);
            adView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Places the loaded banner in the bound container and reports a successful load. It can run
     * from initializeViewBinding or from outside, for example from the ad listener.
     */
    public final void showBanner() {
        BannerAdBinding bannerAdViewBinding = this.viewBinding;
        if (bannerAdViewBinding != null) {
            FrameLayout container = bannerAdViewBinding.container;
            LogTree.logger.log();
            // Reports success before the layout work. Because of loadNotified, this is a no-op if
            // a result was already reported.
            this.reportAdResult(true);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            // A view can have only one parent, so the banner is first removed from any container
            // it sat in before. Otherwise addView would throw IllegalStateException.
            ViewParent parent = this.bannerView.getParent();
            if (parent != null) {
                ViewGroup parent2 = null;
                if (parent instanceof ViewGroup) {
                    parent2 = (ViewGroup) parent;
                }
                if (parent2 != null) {
                    parent2.removeView((View) this.bannerView);
                }
            }
            ViewFinder.show(this.bannerView);
            container.addView((View) this.bannerView, (ViewGroup.LayoutParams) params);
            // Minimum touch duration: activated remote config first, then defaults, else 0.
            String key = FirebaseFeatureFlag.AndroidAdMinTouchDurationMs.getKey();
            long duration = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong(key);
            // The configured value is clamped to the range 0 to 150. Example: 400 becomes 150, and
            // -5 becomes 0.
            net.sydalor.android.touch.AdTouchGuard.applyMinTouchDuration(container, this.bannerView, RangesKt.coerceIn(duration, 0L, 150L));
            ViewFinder.show(container);
            container.invalidate();
        }
        // Runs whether or not a binding existed, so callers learn that a show was attempted even
        // before the view is created.
        kotlin.jvm.functions.Function0 callback = this.onShown;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public boolean hasSameContentAs(Item other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return true;
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Only the banner child is required, and the root FrameLayout is used both as the
        // binding's root and as its container.
        View banner = ViewFinder.findChildViewById(view, R.id.banner);
        if (banner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.banner)));
        }
        FrameLayout container = (FrameLayout) view;
        BannerAdBinding viewBinding = new BannerAdBinding(container, (POBBannerView) banner, container);
        // Stored so that showBanner, called later, can find the container to add the banner to.
        this.viewBinding = viewBinding;
        // If the ad finished loading before this view was created, the banner is shown at once.
        if (this.loadingState == AdsLoadingState.LOADED) {
            this.showBanner();
        }
        return viewBinding;
    }

    @Override
    public boolean isSameAs(Item other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return true;
    }

    /**
     * Builds the ad sizes, targeting and request settings, then starts the banner load. With no
     * size maps, no request is made and the slot ends as a no fill.
     */
    @Override
    public void preFetchAd(boolean async) {
        // A missing model or a missing list of size maps counts as empty, which leads to the
        // no-fill path below.
        GoogleDfPAdModel adModel = this.adModel;
        List adSizes;
        if (adModel == null || (adSizes = adModel.getAdSizeMapViews()) == null) {
            adSizes = CollectionsKt.emptyList();
        }
        boolean disableProximic = AppConfigHolder.config.getAndroid().getDisableProximic();
        if (adSizes.isEmpty()) {
            LogTree.logger.log();
            BufferResolvedCallback fallbackAction = this.fallbackAction;
            // The fallback gets this item only once. The posted reportAdResult(false) then sees
            // loadNotified already set and does nothing; without a fallback, it is what reports
            // the failure.
            if (fallbackAction != null && !this.loadNotified) {
                this.loadNotified = true;
                fallbackAction.invoke(this);
            }
            // Posted, so the in-feed slots take this end after their request has returned.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> this.reportAdResult(false));
            return;
        }
        LogTree.logger.log();
        String androidPubmaticId;
        // A missing PubMatic ID becomes an empty string, which is passed to init as is.
        if (adModel == null || (androidPubmaticId = adModel.getAndroidPubmaticId()) == null) {
            androidPubmaticId = "";
        }
        ArrayList<AdSize> sizes = new ArrayList<>();
        Context context = this.context;
        if (adModel != null) {
            Iterable adSizeMapViews = adModel.getAdSizeMapViews();
            if (adSizeMapViews != null) {
                // Each size map can add its sizes, and the sizes from all matching maps are
                // collected together. Example: a "1x1" map with 320x50 and a "768x1" map with
                // 728x90 give both sizes on a tablet, but only 320x50 on a phone.
                for (AdSizeMap adSizeMap : (Iterable<AdSizeMap>) adSizeMapViews) {
                    String minimumWindowSize = adSizeMap.getMinimumWindowSize();
                    if (minimumWindowSize != null) {
                        if (minimumWindowSize.equals("1x1")) {
                            Iterable mapAdSizes = adSizeMap.getAdSizes();
                            if (mapAdSizes != null) {
                                for (AdSizeData adSizeData : (Iterable<AdSizeData>) mapAdSizes) {
                                    if (adSizeData != null) {
                                        String adSizeHeight = adSizeData.getHeight();
                                        // A missing height or width becomes "0", giving a zero
                                        // dimension. A non-numeric string makes Integer.parseInt
                                        // throw NumberFormatException and stops the prefetch.
                                        if (adSizeHeight == null) {
                                            adSizeHeight = "0";
                                        }
                                        String adSizeWidth = adSizeData.getWidth();
                                        if (adSizeWidth == null) {
                                            adSizeWidth = "0";
                                        }
                                        final int sizeWidth = Integer.parseInt(adSizeWidth);
                                        final int sizeHeight = Integer.parseInt(adSizeHeight);
                                        sizes.add(new AdSize(sizeWidth, sizeHeight));
                                    }
                                }
                            }
                        }
                        // Large and extra-large screens only.
                        if (minimumWindowSize.equals("768x1")
                                && (context.getResources().getConfiguration().screenLayout & 0xf) >= 3) {
                            Iterable mapAdSizes = adSizeMap.getAdSizes();
                            if (mapAdSizes != null) {
                                for (AdSizeData adSizeData3 : (Iterable<AdSizeData>) mapAdSizes) {
                                    if (adSizeData3 != null) {
                                        String adSizeHeight2 = adSizeData3.getHeight();
                                        if (adSizeHeight2 == null) {
                                            adSizeHeight2 = "0";
                                        }
                                        String adSizeWidth2 = adSizeData3.getWidth();
                                        if (adSizeWidth2 == null) {
                                            adSizeWidth2 = "0";
                                        }
                                        final int sizeWidth2 = Integer.parseInt(adSizeWidth2);
                                        final int sizeHeight2 = Integer.parseInt(adSizeHeight2);
                                        sizes.add(new AdSize(sizeWidth2, sizeHeight2));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String adId;
        // A missing ad ID becomes an empty string and is passed to the DFP handler as the ad unit.
        if (adModel == null || (adId = adModel.getAdId()) == null) {
            adId = "";
        }
        AdSize[] sizeArray = sizes.toArray(new AdSize[0]);
        final AdSize[] electionParam = Arrays.copyOf(sizeArray, sizeArray.length);
        // The handler gets the collected sizes as the DFP sizes it may request.
        final DFPBannerEventHandler handler = new DFPBannerEventHandler(context, adId, electionParam);
        PageData pageData = net.sydalor.android.page.PageDataProvider.currentPageData();
        Map customParams = new HashMap();
        Boolean production;
        boolean isProduction;
        // The model's own production flag wins; the current page's flag is used only when the
        // model gives none. The result selects the "production" or "staging" environment value.
        if (adModel != null && (production = adModel.isProduction()) != null) {
            isProduction = production;
        } else {
            isProduction = pageData.isProduction();
        }
        if (isProduction) {
            customParams.put("environment", CollectionsKt.arrayListOf("production"));
        } else {
            customParams.put("environment", CollectionsKt.arrayListOf("staging"));
        }
        ImmutableList targetingTags;
        // The model's tags win over the page's tags, and the "tags" parameter is only added when
        // the list is non-empty.
        if (adModel == null || (targetingTags = adModel.getTargetingTags()) == null) {
            targetingTags = pageData.getTargetingTags();
        }
        if (targetingTags != null && !targetingTags.isEmpty()) {
            customParams.put("tags", targetingTags);
        }
        // Proximic segments are sent only when the app config does not disable them, and only when
        // there is at least one segment.
        if (!disableProximic) {
            List segments = SegmentsHolder.segments;
            if (segments != null && !segments.isEmpty()) {
                customParams.put("vnd_prx_segments", segments);
            }
        }
        customParams.toString();
        LogTree.logger.log();
        // The config listener receives the same production flag, tags, page data and Proximic
        // setting that go into the custom parameters.
        handler.setConfigListener(new DfpAdConfigListener(isProduction, targetingTags, this, pageData, disableProximic));
        this.bannerView.init("PUBMATIC_PUBLISHER_ID", 6502, androidPubmaticId, handler);
        // Read after init, which makes the impression this request sends.
        POBImpression impression = this.bannerView.getImpression();
        if (impression != null) {
            impression.setCustomParam(customParams);
        }
        POBRequest adRequest = this.bannerView.getAdRequest();
        // The request timeout is set to 15 before loadAd is called.
        if (adRequest != null) {
            adRequest.setNetworkTimeout(15);
        }
        // Prefer a non-blank override URL, otherwise a non-blank canonical link.
        String finalUrl = pageData.getCanonicalLink();
        String contentUrl = this.contentUrlOverride;
        // Example: a blank override and the canonical link "/world/story" give "/world/story". A
        // blank override and a blank canonical link set no content URL at all.
        if (contentUrl != null && !StringUtils.isBlank(contentUrl)) {
            finalUrl = contentUrl;
        } else if (StringUtils.isBlank(finalUrl)) {
            finalUrl = null;
        }
        if (finalUrl != null) {
            POBRequest contentRequest = this.bannerView.getAdRequest();
            if (contentRequest != null) {
                contentRequest.setContentUrl(HtmlFormatter.toAbsoluteUrl(finalUrl));
            }
        }
        // Load and failure events go to a PubmaticAdListener that holds this item.
        this.bannerView.setListener(new PubmaticAdListener(this));
        if (adModel != null) {
            adModel.getAdId();
        }
        LogTree.log();
        POBImpression impression2 = this.bannerView.getImpression();
        if (impression2 != null) {
            impression2.setInterstitial(false);
        }
        // Walks the banner's children only to log them; a null child inside the child count throws
        // IndexOutOfBoundsException and stops the prefetch before the load.
        for (int index = 0; index < this.bannerView.getChildCount(); index++) {
            View child = this.bannerView.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            child.toString();
            LogTree.logger.log();
        }
        this.bannerView.toString();
        LogTree.logger.log();
        // An "ad_request" trace is started with the placement's screen type, ad-lite entitlement
        // and path, just before loadAd sends the request.
        PerfAdsData placement = this.placement;
        ((net.sydalor.android.adtracing.AdTraceRecorder) this.analyticsTracker).startTrace("ad_request", placement.screenTypeAdsPlacement, placement.hasAdLiteEntitlement, placement.path);
        this.bannerView.loadAd();
    }

    @Override
    public int getLayout() {
        return R.layout.pubmatic_ad_item;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    /**
     * Sends one result per item. With a fallback, only a failure is passed on, to the fallback.
     * Without one, the listener call depends on the result and on whether the current screen is
     * top news.
     */
    public final void reportAdResult(boolean loaded) {
        boolean topNews = true;
        BufferResolvedCallback fallbackAction = this.fallbackAction;
        if (fallbackAction != null) {
            // A success with a fallback set reports nothing and leaves loadNotified unset, so a
            // later failure can still reach the fallback.
            if (!loaded && fallbackAction != null && !this.loadNotified) {
                this.loadNotified = true;
                fallbackAction.invoke(this);
                return;
            }
            return;
        }
        if (!this.loadNotified) {
            this.loadNotified = true;
            // topNews starts true and becomes false for any screen other than TOP_NEWS.
            if (CurrentScreenBook.INSTANCE.read() != CurrentScreen.TOP_NEWS) {
                topNews = false;
            }
            // Outcome table: loaded on top news calls onSelect; loaded on another screen calls
            // onShow; failed on top news calls onDismiss; failed on another screen calls onHide.
            if (!loaded || !topNews) {
                if (loaded) {
                    this.loadedListener.onShow();
                    return;
                }
                if (topNews) {
                    this.loadedListener.onDismiss();
                    return;
                }
                this.loadedListener.onHide();
                return;
            }
            this.loadedListener.onSelect();
        }
    }
}

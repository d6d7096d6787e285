/*
 * Wraps one Google Ad Manager banner as a list row whose ad is requested before the row is bound,
 * then attached to whichever binding exists when it appears. preFetchAd creates the
 * AdManagerAdView and gives it a GoogleAdListener holding this item. It then builds a request
 * whose custom targeting mixes audience cohorts, a stored user id, model fields and current page
 * data, and starts the load. initializeViewBinding records the binding and, if isReady is already
 * true, calls showAd, which moves the ad view into contentLayout and reveals the footer.
 * notifyBufferResolved reports an outcome only while bufferResolved is still false, and sets that
 * flag when it reports.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.article.GoogleDfPAdModel;
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag;
import com.torvalix.app.core.common.model.page.PageData;
import com.torvalix.app.core.common.model.screen.CurrentScreen;
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook;
import com.welredor.android.Welredor;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import mnn.Android.R;

import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.adlisteners.GoogleAdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder;
import net.sydalor.android.appconfig.AppConfigHolder;
import net.sydalor.android.welredor.WelredorHolder;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.buffer.BufferResolvedCallback;
import com.xwray.groupie.Item;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.perfads.PerfAdsData;
import kotlin.random.Random;
import net.sydalor.android.segments.SegmentsHolder;
import net.sydalor.android.targeting.UserIdTargeting;
import net.sydalor.android.adtracing.TraceSink;
import net.sydalor.android.viewbinding.ConstraintTripleBinding;
import net.sydalor.android.views.ViewFinder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The type Google ad list item.
 *
 *
 * @property context Context
 * @property adInfo PerfAdsData?
 * @property loadedAdContainerListener AdContainerListener
 */
public final class GoogleAdListItem extends BindingAdapter implements AdListItem {
    /**
     * One Google Ad Manager slot in a list. It builds and loads the AdManagerAdView ahead of time
     * and attaches it to whichever binding is current.
     */
    public final @NotNull Context context;
    /**
     * Optional; every field preFetchAd reads from it falls back to an empty string or to page data
     * when the model or the field is null.
     */
    public final @Nullable GoogleDfPAdModel adModel;
    /**
     * Chooses the footer background in bind: black when true, white otherwise.
     */
    public final boolean useDarkBackground;
    /**
     * Null until preFetchAd runs; showAd reparents this same view rather than creating a new one,
     * so a row bound to a new view still shows the already-loaded ad.
     */
    public AdManagerAdView adView;
    /**
     * Becomes true once notifyBufferResolved has reported; after that, calls with either value
     * report nothing.
     */
    public boolean bufferResolved;
    @Nullable
    public kotlin.jvm.functions.Function0 onShown;
    @Nullable
    public ConstraintTripleBinding binding;
    /**
     * Read by bind to choose visibility and by initializeViewBinding to decide whether to show the
     * ad at once.
     */
    public boolean isReady;
    /**
     * When present, preFetchAd starts an ad_request trace with its placement, entitlement flag and
     * path; when null no trace starts.
     */
    public final @Nullable PerfAdsData adInfo;
    public final @NotNull TraceSink reporter;
    /**
     * Receives one of four events from notifyBufferResolved, and only when onBufferResolved is
     * null.
     */
    public final @NotNull AdContainerListener containerListener;
    /**
     * When non-null it takes the place of containerListener in notifyBufferResolved and is invoked
     * only for a false outcome.
     */
    public final @Nullable BufferResolvedCallback onBufferResolved;
    public final int viewType;

    public GoogleAdListItem(@NotNull Context context, @Nullable GoogleDfPAdModel adModel, boolean useDarkBackground, @Nullable PerfAdsData adInfo, @NotNull TraceSink reporter, @NotNull AdContainerListener loadedAdContainerListener, @Nullable BufferResolvedCallback onBufferResolved) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadedAdContainerListener, "loadedAdContainerListener");
        this.context = context;
        this.adModel = adModel;
        this.useDarkBackground = useDarkBackground;
        this.adInfo = adInfo;
        this.reporter = reporter;
        this.containerListener = loadedAdContainerListener;
        this.onBufferResolved = onBufferResolved;
        // Each instance takes its own view type from Random.Default rather than a shared
        // constant.
        this.viewType = Random.Default.nextInt();
    }

    public final void showAd() {
        LogTree.logError(new Object[0]);
        // Reports a successful outcome before the view is attached; when onBufferResolved is set,
        // a true outcome triggers no callback.
        notifyBufferResolved(true);
        ConstraintTripleBinding constraintTripleBinding;
        View currentAdView = this.adView;
        ViewParent parent = currentAdView != null ? currentAdView.getParent() : null;
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        // An Android View that still has a parent cannot be added to another ViewGroup, because
        // addView throws IllegalStateException, so the ad is detached from any earlier row first.
        if (viewGroup != null) {
            viewGroup.removeView(this.adView);
        }
        // Attaching needs both a created ad view and a binding; if either is null the footer and
        // onShown steps below still run.
        if (this.adView != null && (constraintTripleBinding = this.binding) != null) {
            ViewGroup contentLayout = constraintTripleBinding.contentLayout;
            contentLayout.addView(this.adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            FirebaseFeatureFlag firebaseFeatureFlag = FirebaseFeatureFlag.AndroidAdMinTouchDurationMs;
            Intrinsics.checkNotNullParameter(firebaseFeatureFlag, "flag");
            String key = firebaseFeatureFlag.getKey();
            Intrinsics.checkNotNullParameter(key, "key");
            // Active remote value first, then the default, else 0
            long androidAdMinTouchDurationMs = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong(key);
            // The remote value is clamped to 0..150 ms: a configured 400 becomes 150 and a
            // negative value becomes 0, before it goes to the touch guard with the container and
            // the ad view.
            net.sydalor.android.touch.AdTouchGuard.applyMinTouchDuration(contentLayout, this.adView, RangesKt.coerceIn(androidAdMinTouchDurationMs, 0L, 150L));
        }
        ConstraintTripleBinding currentBinding = this.binding;
        if (currentBinding != null) {
            View footerLayout = currentBinding.footerLayout;
            if (footerLayout != null) {
                // The footer is shown even when no ad view could be attached.
                footerLayout.setVisibility(View.VISIBLE);
            }
        }
        kotlin.jvm.functions.Function0 shownCallback = this.onShown;
        if (shownCallback != null) {
            shownCallback.invoke();
        }
    }

    @Override
    public final void bind(@NotNull ViewBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // The cast requires a binding built by initializeViewBinding; bind only sets visibility
        // and colour and never attaches the ad itself.
        ConstraintTripleBinding constraintTripleBinding = (ConstraintTripleBinding) viewBinding;
        View view = constraintTripleBinding.footerLayout;
        // Until the ad is ready, the footer and content take no space
        // in the list.
        view.setVisibility(this.isReady ? View.VISIBLE : View.GONE);
        constraintTripleBinding.contentLayout.setVisibility(this.isReady ? View.VISIBLE : View.GONE);
        if (this.useDarkBackground) {
            view.setBackgroundResource(R.color.black);
        } else {
            view.setBackgroundResource(R.color.white);
        }
    }


    @Override
    public final int getLayout() {
        return R.layout.google_ad_list_item;
    }

    @Override
    public final int getViewType() {
        return this.viewType;
    }

    @Override
    public final boolean isSameAs(@NotNull Item other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Returns true for any other item, as hasSameContentAs below does, so list diffing treats
        // every pair as the same, unchanged row.
        return true;
    }

    @Override
    public final boolean hasSameContentAs(@NotNull Item other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return true;
    }

    public final void notifyBufferResolved(boolean resolved) {
        boolean isTopNews = false;
        // With a callback set, only a false outcome is reported, by passing this item to the
        // callback once.
        if (this.onBufferResolved != null) {
            if (!resolved && this.onBufferResolved != null && !this.bufferResolved) {
                this.bufferResolved = true;
                this.onBufferResolved.invoke(this);
            }
        } else if (!this.bufferResolved) {
            this.bufferResolved = true;
            if (CurrentScreenBook.INSTANCE.read() == CurrentScreen.TOP_NEWS) {
                isTopNews = true;
            }
            // True on top news gives onSelect, true elsewhere onShow, false on top news onDismiss,
            // and false elsewhere onHide.
            if (resolved && isTopNews) {
                this.containerListener.onSelect();
            } else if (resolved) {
                this.containerListener.onShow();
            } else if (isTopNews) {
                this.containerListener.onDismiss();
            } else {
                this.containerListener.onHide();
            }
        }
    }

    /**
     * Prefetch Ad from Ad Manager API and Initialize a list item to display the Ad
     * @property isScrolling Boolean
     */
    @Override
    public final void preFetchAd(boolean isScrolling) {
        // Read before the request is built; when true, the segment list is left out of the
        // targeting below.
        boolean disableProximic = AppConfigHolder.config.getAndroid().getDisableProximic();
        // Create an ad manager view.
        AdManagerAdView adView = new AdManagerAdView(this.context);
        // The slot accepts any of three sizes, and the served ad decides which one fills it.
        adView.setAdSizes(AdSize.BANNER, AdSize.MEDIUM_RECTANGLE, AdSize.LARGE_BANNER);
        // A null model and a null ad id both map to an empty string, which selects the fixed unit
        // id below.
        String adId = (this.adModel == null || this.adModel.getAdId() == null) ? "" : this.adModel.getAdId();
        if (adId.equals("")) {
            adView.setAdUnitId("ca-app-pub-3940256099942544");
        } else {
            adView.setAdUnitId(adId);
        }
        adView.setAdListener(new GoogleAdListener(this));
        // Stored before the load starts, so showAd can attach it as soon as a binding exists and
        // the item is ready.
        this.adView = adView;
        Builder adRequestBuilder = new Builder();
        Welredor welredor = WelredorHolder.welredor;
        // A null WelredorHolder.welredor throws here, before any request is sent.
        if (welredor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("welredor");
        }
        // The audience SDK's cohorts go as one comma-joined value, as the article banner sends them.
        Builder addWelredorTargeting = adRequestBuilder;
        List<String> cohorts = welredor.getCurrentCohorts();
        // A null or empty cohort list adds no key; cohorts ["a","b"] are sent as the single value
        // "a,b".
        if (cohorts != null && !cohorts.isEmpty()) {
            addWelredorTargeting.addCustomTargeting("welredor", android.text.TextUtils.join(",", cohorts));
        }
        UserIdTargeting.applyStoredUserId(addWelredorTargeting);
        String gamTargetingKey = (this.adModel == null || this.adModel.getGamTargetingKey() == null) ? "" : this.adModel.getGamTargetingKey();
        String gamTargetingValue = (this.adModel == null || this.adModel.getGamTargetingValue() == null) ? "" : this.adModel.getGamTargetingValue();
        // The model's own key and value are added only when both are non-empty; if either half is
        // empty, the pair is dropped.
        if (!gamTargetingKey.equals("") && !gamTargetingValue.equals("")) {
            addWelredorTargeting.addCustomTargeting(gamTargetingKey, gamTargetingValue);
        }
        PageData pageData = net.sydalor.android.page.PageDataProvider.currentPageData();
        // Each key below is gated on the page value being non-empty, but the model field wins when
        // non-null: page id "42" with model id "7" sends post_id=7, while an empty page id sends
        // no post_id at all.
        if (!Intrinsics.areEqual(pageData.getId(), "")) {
            addWelredorTargeting.addCustomTargeting("post_id", (this.adModel == null || this.adModel.getId() == null) ? pageData.getId() : this.adModel.getId());
        }
        if (!Intrinsics.areEqual(pageData.getEnvironment(), "")) {
            GoogleDfPAdModel model = this.adModel;
            Boolean isProduction = model != null ? model.isProduction() : null;
            // isProduction overrides the page environment: true sends Production, false sends
            // Staging, and null keeps the page value.
            addWelredorTargeting.addCustomTargeting("environment", isProduction != null ? isProduction.booleanValue() ? "Production" : "Staging" : pageData.getEnvironment());
        }
        if (!Intrinsics.areEqual(pageData.getPageTypeName(), "")) {
            GoogleDfPAdModel model = this.adModel;
            addWelredorTargeting.addCustomTargeting("page_type", (model == null || model.getTargetingPageType() == null) ? pageData.getPageTypeName() : this.adModel.getTargetingPageType());
        }
        if (!Intrinsics.areEqual(pageData.getCategory(), "")) {
            GoogleDfPAdModel model = this.adModel;
            addWelredorTargeting.addCustomTargeting("category", (model == null || model.getCategory() == null) ? pageData.getCategory() : this.adModel.getCategory());
        }
        if (!pageData.getTargetingTags().isEmpty()) {
            GoogleDfPAdModel model = this.adModel;
            // Gated on the page tags, but the value comes from the model tags when those are
            // non-null; either set is copied to a list.
            addWelredorTargeting.addCustomTargeting("tags", (model == null || model.getTargetingTags() == null) ? CollectionsKt.toList(pageData.getTargetingTags()) : CollectionsKt.toList(this.adModel.getTargetingTags()));
        }
        if (!disableProximic) {
            List<String> list = SegmentsHolder.segments;
            if (list != null && !list.isEmpty()) {
                addWelredorTargeting.addCustomTargeting("vnd_prx_segments", list);
            }
        }
        addWelredorTargeting.addCustomTargeting("appversion", "6.32.1 PROD");
        // Only the page tags, never the model's, are also added one by one as request keywords.
        Iterator<String> it = pageData.getTargetingTags().iterator();
        while (it.hasNext()) {
            addWelredorTargeting.addKeyword(it.next());
        }
        LogTree.logError(new Object[0]);
        PerfAdsData perfAdsData = this.adInfo;
        // The trace starts just before loadAd, so it covers the request; reporter must be an
        // AdTraceRecorder or the cast throws ClassCastException.
        if (perfAdsData != null) {
            ((net.sydalor.android.adtracing.AdTraceRecorder) this.reporter).startTrace("ad_request", perfAdsData.screenTypeAdsPlacement, perfAdsData.hasAdLiteEntitlement, perfAdsData.path);
        }
        // loadAd is asynchronous, so results arrive later through the listener set above.
        adView.loadAd(new AdManagerAdRequest(addWelredorTargeting));
    }

    @Override
    public final ViewBinding initializeViewBinding(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int i = R.id.adConstraintLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.find(view, i);
        if (constraintLayout != null) {
            // The root view is passed as both the first and third layout, with the inner
            // adConstraintLayout as the middle one.
            ConstraintTripleBinding constraintTripleBinding = new ConstraintTripleBinding((ConstraintLayout) view, constraintLayout, (ConstraintLayout) view);
            this.binding = constraintTripleBinding;
            // If the ad became ready before this view existed, it is attached to the new binding
            // right away.
            if (this.isReady) {
                showAd();
            }
            return constraintTripleBinding;
        }
        // A layout without adConstraintLayout fails at once, with the resource name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

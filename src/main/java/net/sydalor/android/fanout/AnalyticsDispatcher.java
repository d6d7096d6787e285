/*
 * Fans each analytics or navigation call out to a fixed list of five trackers, each paired with a
 * gate function. The synchronous routing methods do nothing unless isTargetingAllowed finds the
 * stored targeting consent. When it does, they keep the trackers whose gate returns true, keep
 * those that implement the interface of the method being called, and call them in list order. The
 * click and section helpers build an Android Bundle and pass it to deliverResult, so they are
 * gated the same way. Four suspend methods instead run coroutine blocks on the injected
 * dispatcher. initialize and updateConfig set Firebase defaults and user properties on
 * FirebaseTracker entries returned by FanoutTrackersKt.gatedTrackers.
 */
package net.sydalor.android.fanout;

import android.app.Activity;
import android.os.Bundle;

import com.torvalix.app.core.analytics.interfaces.AuthEntryPoint;
import com.torvalix.app.core.common.model.analytics.GtmModule;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.sydalor.android.analytics.ArticleNotificationFacade;
import net.sydalor.android.analytics.SubscriptionNoticeTarget;
import kotlin.Pair;
import kotlin.Unit;
import net.sydalor.android.bridge.ParselyUrlItem;
import net.sydalor.android.checks.TrackerEnabledCheck;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import net.sydalor.android.analytics5.GenericClickEventData;
import net.sydalor.android.featureflags2.FirebaseFeatureFlags;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.pageloader.FanoutTrackers$updateUserId$1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.adliteconfig.AdLiteConfig;
import kotlin.text.Regex;
import net.sydalor.android.textutil.StringConcat;
import net.sydalor.android.analytics4.ConsentGatedTracker;
import net.sydalor.android.analytics4.FirebaseTracker;
import net.sydalor.android.analytics4.ParselyTracker;
import net.sydalor.android.analytics4.WelredorTracker;
import net.sydalor.android.analytics4.ScreenViewTracker;
import net.sydalor.android.routing.TagChunker;
import net.sydalor.android.routing.UrlHandler;
import net.sydalor.android.tracking.ArticleHandoffFacade;
import net.sydalor.android.routing.ArticleShareRouter;
import net.sydalor.android.routing.Navigator;
import net.sydalor.android.routing.AuthNavigator;
import net.sydalor.android.routing.ResultListener;
import net.sydalor.android.routing.Dismissible;
import net.sydalor.android.tracking.ModuleAnalyticsRouter;
import net.sydalor.android.routing.PageViewTracker;
import net.sydalor.android.urls.UrlSanitizer;

/**
 * Implements the same routing interfaces as the trackers it holds, so a caller can use one
 * dispatcher wherever a single tracker would be expected; each override forwards to the matching
 * trackers instead of acting itself.
 */
public final class AnalyticsDispatcher implements ArticleShareRouter, PageViewTracker, ResultListener, Dismissible, ArticleHandoffFacade, ArticleNotificationFacade, SubscriptionNoticeTarget, Navigator, ModuleAnalyticsRouter, AuthNavigator, UrlHandler, TagChunker {

    public static final int UNSET_STATE;

    public final FirebaseFeatureFlags featureFlags;

    /**
     * Despite its name this is a dispatcher, not a scope; saveUserProfile, syncSubscription,
     * updateUserId and sendAdEvent run their blocks on it through withContext.
     */
    public final CoroutineDispatcher coroutineScope;

    // Each tracker paired with the gate that decides whether it receives events.
    public final List trackers;

    static {
        UNSET_STATE = 0;
    }

    /**
     * Four of the five parameters are null-checked here and throw at once if null; the dispatcher
     * parameter is stored without a check.
     */
    public AnalyticsDispatcher(FirebaseTracker firebaseTracker, ConsentGatedTracker googleAnalyticsTracker, ScreenViewTracker elriFenTracker, FirebaseFeatureFlags featureFlagProvider, CoroutineDispatcher coroutineScope) {
        Intrinsics.checkNotNullParameter(firebaseTracker, "firebaseTracker");
        Intrinsics.checkNotNullParameter(googleAnalyticsTracker, "googleAnalyticsTracker");
        Intrinsics.checkNotNullParameter(elriFenTracker, "elriFenTracker");
        Intrinsics.checkNotNullParameter(featureFlagProvider, "featureFlagProvider");
        // The order of this array is the dispatch order for every fan-out method: Firebase,
        // Welredor, Google Analytics, ElriFen, then Parsely.
        Pair[] pairs = new Pair[5];
        // Both fields are assigned before any gate is built, including the ElriFen gate that
        // receives this dispatcher.
        this.featureFlags = featureFlagProvider;
        this.coroutineScope = coroutineScope;
        TrackerEnabledCheck firebaseCheck = new TrackerEnabledCheck(8);
        pairs[0] = new Pair(firebaseTracker, firebaseCheck);
        TrackerEnabledCheck welredorCheck = new TrackerEnabledCheck(8);
        pairs[1] = new Pair(WelredorTracker.INSTANCE, welredorCheck);
        TrackerEnabledCheck googleAnalyticsCheck = new TrackerEnabledCheck(8);
        pairs[2] = new Pair(googleAnalyticsTracker, googleAnalyticsCheck);
        // ElriFen's gate is built with a reference to this dispatcher, unlike the other four
        // trackers, which each get their own TrackerEnabledCheck.
        LogMessageBlock elriFenCheck = new LogMessageBlock(this, 2);
        pairs[3] = new Pair(elriFenTracker, elriFenCheck);
        TrackerEnabledCheck parselyCheck = new TrackerEnabledCheck(8);
        pairs[4] = new Pair(ParselyTracker.INSTANCE, parselyCheck);
        // The list is built once from the five pairs; no method in this class adds, removes or
        // reorders entries, so the dispatch order fixed above holds for the dispatcher's whole
        // life.
        this.trackers = CollectionsKt.listOf(pairs);
    }

    /**
     * Reads the consent from Paper's default book on each call, with no caching, so a stored
     * change takes effect on the next routed call. Only the exact string "1" allows events; a
     * missing key, any other value or a failed read returns false.
     */
    public static boolean isTargetingAllowed() {
        String str;
        try {
            str = (String) Paper.book().read("targeting");
        } catch (Exception e) {
            // A failed read is logged under this tag and then handled like a missing value instead
            // of reaching the caller.
            LogTree.logger.tag("OneTrustConsentBook");
            LogTree.warn();
            str = null;
        }
        // areEqual accepts a null first argument, so the missing-key case yields false without a
        // separate null check.
        return Intrinsics.areEqual(str, "1");
    }

    /**
     * Wraps a widget tap as a generic click event and sends it through trackClick; variationType
     * is not null-checked and may be null, in which case that key is left out of the bundle.
     */
    public final void trackWidgetClick(String clickText, String clickUrl, String variationType, String pageType, String pageLocation, boolean isLoggedIn, boolean isAdLite) {
        Intrinsics.checkNotNullParameter(clickText, "clickText");
        Intrinsics.checkNotNullParameter(clickUrl, "clickUrl");
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
        trackClick(new GenericClickEventData("content", "widget", clickText, "widget", clickUrl, variationType, pageType, pageLocation, isLoggedIn, isAdLite, null, null, "6.32.1 PROD"));
    }

    @Override
    public final void launchAuth(String screenName, String pageType, String pageLocation, boolean fromNativeScreen, boolean isHome, AuthEntryPoint entryPoint, boolean tryToLogin) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
        // First of the repeated three-pass fan-outs: collect the pairs whose gate returns true,
        // narrow them to trackers implementing this method's interface, then call each one. Every
        // gate is evaluated before any tracker is called, so a gate that changes while events are
        // being delivered does not affect the current call.
        if (isTargetingAllowed()) {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.trackers.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                // The second element of each pair is invoked as a Function0 returning a Boolean; a
                // gate that throws stops the whole call, and trackers later in the list receive
                // nothing.
                if (((Boolean) ((Function0) pair.getSecond()).invoke()).booleanValue()) {
                    arrayList.add(pair);
                }
            }
            ArrayList matchingTrackers = new ArrayList();
            Iterator enabledIterator = arrayList.iterator();
            while (enabledIterator.hasNext()) {
                // Each tracker is first cast to TagChunker, so an entry in the list must implement
                // it for any routing method to run.
                TagChunker analyticsTracker = (TagChunker) ((Pair) enabledIterator.next()).getFirst();
                // Trackers that do not implement AuthNavigator are skipped without error.
                AuthNavigator authFlowController = analyticsTracker instanceof AuthNavigator ? (AuthNavigator) analyticsTracker : null;
                if (authFlowController != null) {
                    matchingTrackers.add(authFlowController);
                }
            }
            Iterator matchingIterator = matchingTrackers.iterator();
            while (matchingIterator.hasNext()) {
                ((AuthNavigator) matchingIterator.next()).launchAuth(screenName, pageType, pageLocation, fromNativeScreen, isHome, entryPoint, tryToLogin);
            }
        }
    }

    @Override
    public final void handleUrl(String url) {
        // Same three passes as launchAuth; the url is forwarded unchecked, so a null reaches each
        // UrlHandler tracker as is.
        if (isTargetingAllowed()) {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.trackers.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                if (((Boolean) ((Function0) pair.getSecond()).invoke()).booleanValue()) {
                    arrayList.add(pair);
                }
            }
            ArrayList matchingTrackers = new ArrayList();
            Iterator enabledIterator = arrayList.iterator();
            while (enabledIterator.hasNext()) {
                TagChunker analyticsTracker = (TagChunker) ((Pair) enabledIterator.next()).getFirst();
                UrlHandler articleDeepLinkTarget = analyticsTracker instanceof UrlHandler ? (UrlHandler) analyticsTracker : null;
                if (articleDeepLinkTarget != null) {
                    matchingTrackers.add(articleDeepLinkTarget);
                }
            }
            Iterator matchingIterator = matchingTrackers.iterator();
            while (matchingIterator.hasNext()) {
                ((UrlHandler) matchingIterator.next()).handleUrl(url);
            }
        }
    }

    @Override
    public final Object saveUserProfile(String userId, String email, String firstName, String lastName, Continuation resultCallback) {
        // The block runs on the stored dispatcher and the caller resumes once it finishes; the
        // trackers it reaches are decided inside that block, not by the consent check used by the
        // synchronous methods.
        FanoutTrackers$saveUserProfile$1 saveUserProfileBlock = new FanoutTrackers$saveUserProfile$1(this, userId, email, firstName, lastName, null, 1);
        Object objM = BuildersKt.withContext(this.coroutineScope, saveUserProfileBlock, resultCallback);
        // COROUTINE_SUSPENDED is passed back so the caller's continuation is resumed later; any
        // other result is replaced with Unit, the value of a completed suspend call.
        return objM == CoroutineSingletons.COROUTINE_SUSPENDED ? objM : Unit.INSTANCE;
    }

    @Override
    public final void dismiss() {
        // Same three passes as launchAuth, narrowed to trackers implementing Dismissible.
        if (isTargetingAllowed()) {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.trackers.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                if (((Boolean) ((Function0) pair.getSecond()).invoke()).booleanValue()) {
                    arrayList.add(pair);
                }
            }
            ArrayList matchingTrackers = new ArrayList();
            Iterator enabledIterator = arrayList.iterator();
            while (enabledIterator.hasNext()) {
                TagChunker analyticsTracker = (TagChunker) ((Pair) enabledIterator.next()).getFirst();
                Dismissible modalDismisser = analyticsTracker instanceof Dismissible ? (Dismissible) analyticsTracker : null;
                if (modalDismisser != null) {
                    matchingTrackers.add(modalDismisser);
                }
            }
            Iterator matchingIterator = matchingTrackers.iterator();
            while (matchingIterator.hasNext()) {
                ((Dismissible) matchingIterator.next()).dismiss();
            }
        }
    }

    @Override
    public final void reset() {
        // Goes to the trackers implementing Navigator, the same interface that openTitledUrl and
        // navigateTo use, so all three reach the same set of trackers for a given gate state.
        if (isTargetingAllowed()) {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.trackers.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                if (((Boolean) ((Function0) pair.getSecond()).invoke()).booleanValue()) {
                    arrayList.add(pair);
                }
            }
            ArrayList matchingTrackers = new ArrayList();
            Iterator enabledIterator = arrayList.iterator();
            while (enabledIterator.hasNext()) {
                TagChunker analyticsTracker = (TagChunker) ((Pair) enabledIterator.next()).getFirst();
                Navigator articleViewerNav = analyticsTracker instanceof Navigator ? (Navigator) analyticsTracker : null;
                if (articleViewerNav != null) {
                    matchingTrackers.add(articleViewerNav);
                }
            }
            Iterator matchingIterator = matchingTrackers.iterator();
            while (matchingIterator.hasNext()) {
                ((Navigator) matchingIterator.next()).reset();
            }
        }
    }

    @Override
    public final Object syncSubscription(String userId, String subscriptionId, Continuation resultCallback) {
        // Same suspend pattern as saveUserProfile, with its own block carrying the user and
        // subscription ids.
        FanoutTrackers$syncSubscription$1 syncSubscriptionBlock = new FanoutTrackers$syncSubscription$1(this, userId, subscriptionId, null);
        Object objM = BuildersKt.withContext(this.coroutineScope, syncSubscriptionBlock, resultCallback);
        return objM == CoroutineSingletons.COROUTINE_SUSPENDED ? objM : Unit.INSTANCE;
    }

    @Override
    public final void onTrackEvent(List categories, String actionName, String screenName, String listLabel, List contentIds, String moduleLayout, String widgetLabel, String widgetIcon, String bannerMessage, String bannerImageUrl, String bannerVideoUrl) {
        // Same three passes as launchAuth, except that a PageViewTracker which is a
        // WelredorTracker gets an extra consent check before the event reaches it.
        if (isTargetingAllowed()) {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.trackers.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                if (((Boolean) ((Function0) pair.getSecond()).invoke()).booleanValue()) {
                    arrayList.add(pair);
                }
            }
            ArrayList arrayList2 = new ArrayList();
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                TagChunker analyticsTracker = (TagChunker) ((Pair) it2.next()).getFirst();
                PageViewTracker trackedFlowRouter = analyticsTracker instanceof PageViewTracker ? (PageViewTracker) analyticsTracker : null;
                if (trackedFlowRouter != null) {
                    arrayList2.add(trackedFlowRouter);
                }
            }
            Iterator it3 = arrayList2.iterator();
            while (it3.hasNext()) {
                PageViewTracker trackedFlowRouter2 = (PageViewTracker) it3.next();
                // The targeting consent checked at the top of this method is not enough for
                // Welredor. Its events also need the stored "functional" value to be exactly "1".
                // A missing value, any other value, or a failed read skips only this tracker; the
                // others in the list still receive the event.
                if (trackedFlowRouter2 instanceof WelredorTracker) {
                    // Welredor additionally needs the functional consent.
                    String functional;
                    try {
                        // A read failure is treated like a missing value: it is logged and the
                        // event is withheld from Welredor rather than thrown to the caller.
                        functional = (String) Paper.book().read("functional");
                    } catch (Exception e) {
                        LogTree.logger.tag("OneTrustConsentBook");
                        LogTree.warn();
                        functional = null;
                    }
                    // Only the exact stored value "1" lets the event through; for example a stored
                    // "0" or a null from a missing key goes to the debug log below instead.
                    if (Intrinsics.areEqual(functional, "1")) {
                        ((WelredorTracker) trackedFlowRouter2).onTrackEvent(categories, actionName, screenName, listLabel, contentIds, moduleLayout, widgetLabel, widgetIcon, bannerMessage, bannerImageUrl, bannerVideoUrl);
                        // Skipping to the next tracker keeps Welredor from also receiving the
                        // event through the generic call further down.
                        continue;
                    }
                    // The withheld event is only logged at debug level; nothing reaches the
                    // caller.
                    LogTree.logger.tag("OneTrustLoggingConsent");
                    LogTree.debug();
                    continue;
                }
                // Trackers other than Welredor receive the event with no check beyond the
                // targeting consent and their gate.
                trackedFlowRouter2.onTrackEvent(categories, actionName, screenName, listLabel, contentIds, moduleLayout, widgetLabel, widgetIcon, bannerMessage, bannerImageUrl, bannerVideoUrl);
            }
        }
    }

    @Override
    public final void deliverResult(Bundle payload, String eventName) {
        // The shared sink for the Bundle-based helpers below: trackClick and the two section
        // methods end here, so they are dropped whenever targeting consent is missing.
        if (isTargetingAllowed()) {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.trackers.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                if (((Boolean) ((Function0) pair.getSecond()).invoke()).booleanValue()) {
                    arrayList.add(pair);
                }
            }
            ArrayList matchingTrackers = new ArrayList();
            Iterator enabledIterator = arrayList.iterator();
            while (enabledIterator.hasNext()) {
                TagChunker analyticsTracker = (TagChunker) ((Pair) enabledIterator.next()).getFirst();
                ResultListener deliveredResultDispatcher = analyticsTracker instanceof ResultListener ? (ResultListener) analyticsTracker : null;
                if (deliveredResultDispatcher != null) {
                    matchingTrackers.add(deliveredResultDispatcher);
                }
            }
            Iterator matchingIterator = matchingTrackers.iterator();
            while (matchingIterator.hasNext()) {
                ((ResultListener) matchingIterator.next()).deliverResult(payload, eventName);
            }
        }
    }

    @Override
    public final void openTitledUrl(String title, String url) {
        // Same three passes as launchAuth, reaching the Navigator trackers with the title and url
        // unchanged.
        if (isTargetingAllowed()) {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.trackers.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                if (((Boolean) ((Function0) pair.getSecond()).invoke()).booleanValue()) {
                    arrayList.add(pair);
                }
            }
            ArrayList matchingTrackers = new ArrayList();
            Iterator enabledIterator = arrayList.iterator();
            while (enabledIterator.hasNext()) {
                TagChunker analyticsTracker = (TagChunker) ((Pair) enabledIterator.next()).getFirst();
                Navigator articleViewerNav = analyticsTracker instanceof Navigator ? (Navigator) analyticsTracker : null;
                if (articleViewerNav != null) {
                    matchingTrackers.add(articleViewerNav);
                }
            }
            Iterator matchingIterator = matchingTrackers.iterator();
            while (matchingIterator.hasNext()) {
                ((Navigator) matchingIterator.next()).openTitledUrl(title, url);
            }
        }
    }

    @Override
    public final Object updateUserId(String userId, Continuation resultCallback) {
        // Same suspend pattern as saveUserProfile, carrying only the user id.
        FanoutTrackers$updateUserId$1 updateUserIdBlock = new FanoutTrackers$updateUserId$1(this, userId, null);
        Object objM = BuildersKt.withContext(this.coroutineScope, updateUserIdBlock, resultCallback);
        return objM == CoroutineSingletons.COROUTINE_SUSPENDED ? objM : Unit.INSTANCE;
    }

    /**
     * Nine parameters are null-checked and throw at once; the rest, including the activity and
     * every list, may arrive as null and are forwarded untouched.
     */
    @Override
    public final void showArticleDialog(Activity activity, String screenName, String contentId, ArrayList authors, String headline, String articleUrl, String publishedDate, List tags, String contentType, String byline, String section, String subsection, String storyType, String keywords, String pageType, String pageSubtype, String primarySection, String pageLocation, String ga4CharacterCount, String ga4InfoboxPresent, String ga4InlineLinkPresent, String ga4Slugline, String ga4Urgency, List promos, boolean isLoggedIn, boolean isAdLite, boolean isPremium) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(primarySection, "primarySection");
        Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
        Intrinsics.checkNotNullParameter(ga4CharacterCount, "ga4CharacterCount");
        Intrinsics.checkNotNullParameter(ga4InfoboxPresent, "ga4InfoboxPresent");
        Intrinsics.checkNotNullParameter(ga4InlineLinkPresent, "ga4InlineLinkPresent");
        Intrinsics.checkNotNullParameter(ga4Slugline, "ga4Slugline");
        Intrinsics.checkNotNullParameter(ga4Urgency, "ga4Urgency");
        if (isTargetingAllowed()) {
            // Before the dialog fan-out, the tracking id from AdLiteConfig is sent through
            // handleUrl, which reads the consent again and reaches the UrlHandler trackers first.
            // The article dialog trackers are called only after that call returns.
            handleUrl(AdLiteConfig.getTrackingId());
            ArrayList arrayList = new ArrayList();
            Iterator it = this.trackers.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                if (((Boolean) ((Function0) pair.getSecond()).invoke()).booleanValue()) {
                    arrayList.add(pair);
                }
            }
            ArrayList matchingTrackers = new ArrayList();
            Iterator enabledIterator = arrayList.iterator();
            while (enabledIterator.hasNext()) {
                TagChunker analyticsTracker = (TagChunker) ((Pair) enabledIterator.next()).getFirst();
                ArticleShareRouter articleShareRouter = analyticsTracker instanceof ArticleShareRouter ? (ArticleShareRouter) analyticsTracker : null;
                if (articleShareRouter != null) {
                    matchingTrackers.add(articleShareRouter);
                }
            }
            Iterator matchingIterator = matchingTrackers.iterator();
            while (matchingIterator.hasNext()) {
                ((ArticleShareRouter) matchingIterator.next()).showArticleDialog(activity, screenName, contentId, authors, headline, articleUrl, publishedDate, tags, contentType, byline, section, subsection, storyType, keywords, pageType, pageSubtype, primarySection, pageLocation, ga4CharacterCount, ga4InfoboxPresent, ga4InlineLinkPresent, ga4Slugline, ga4Urgency, promos, isLoggedIn, isAdLite, isPremium);
            }
        }
    }

    @Override
    public final void navigateTo(String id, ParselyUrlItem caller) {
        // Same three passes as launchAuth, forwarding the id and the ParselyUrlItem to each
        // Navigator tracker.
        if (isTargetingAllowed()) {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.trackers.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                if (((Boolean) ((Function0) pair.getSecond()).invoke()).booleanValue()) {
                    arrayList.add(pair);
                }
            }
            ArrayList matchingTrackers = new ArrayList();
            Iterator enabledIterator = arrayList.iterator();
            while (enabledIterator.hasNext()) {
                TagChunker analyticsTracker = (TagChunker) ((Pair) enabledIterator.next()).getFirst();
                Navigator articleViewerNav = analyticsTracker instanceof Navigator ? (Navigator) analyticsTracker : null;
                if (articleViewerNav != null) {
                    matchingTrackers.add(articleViewerNav);
                }
            }
            Iterator matchingIterator = matchingTrackers.iterator();
            while (matchingIterator.hasNext()) {
                ((Navigator) matchingIterator.next()).navigateTo(id, caller);
            }
        }
    }

    /**
     * Gives the trackers the parameters every event of this install starts with (platform,
     * system, device); Firebase takes them as its default event parameters. Nothing is sent
     * without the stored targeting consent.
     */
    public final void initialize(java.util.Map<String, String> defaults) {
        Intrinsics.checkNotNullParameter(defaults, "defaults");
        // Each map entry is copied as a string pair; an empty map gives an empty bundle, which is
        // still passed on.
        Bundle bundle = new Bundle();
        for (java.util.Map.Entry<String, String> entry : defaults.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        // Only FirebaseTracker entries get the bundle; other trackers in the returned collection
        // are passed over.
        for (Object tracker : FanoutTrackersKt.gatedTrackers(this)) {
            if (tracker instanceof FirebaseTracker) {
                ((FirebaseTracker) tracker).firebaseAnalytics.setDefaultEventParameters(bundle);
            }
        }
    }

    /**
     * The signed-in user's AdLite state, kept by the trackers as a user property so later events
     * carry it. Nothing is sent without the stored targeting consent.
     */
    public final void updateConfig(boolean isAdLite) {
        // The flag is stored as the text "true" or "false", produced by String.valueOf, under the
        // same "ad_lite" name that trackClick writes as an event parameter.
        for (Object tracker : FanoutTrackersKt.gatedTrackers(this)) {
            if (tracker instanceof FirebaseTracker) {
                ((FirebaseTracker) tracker).firebaseAnalytics.setUserProperty("ad_lite", String.valueOf(isAdLite));
            }
        }
    }

    /**
     * Same suspend pattern as saveUserProfile, with the three event strings carried into the
     * block.
     */
    public final Object sendAdEvent(String eventName, String category, String label, Continuation frame) {
        AnalyticsDispatcher$sendAdEvent$2 sendAdEventBlock = new AnalyticsDispatcher$sendAdEvent$2(this, eventName, category, label, null);
        Object objM = BuildersKt.withContext(this.coroutineScope, sendAdEventBlock, frame);
        return objM == CoroutineSingletons.COROUTINE_SUSPENDED ? objM : Unit.INSTANCE;
    }

    public final void sendGtmModule(GtmModule gtmModule) {
        Intrinsics.checkNotNullParameter(gtmModule, "gtmModule");
        // Same three passes as launchAuth, reaching trackers implementing ModuleAnalyticsRouter.
        if (isTargetingAllowed()) {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.trackers.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                if (((Boolean) ((Function0) pair.getSecond()).invoke()).booleanValue()) {
                    arrayList.add(pair);
                }
            }
            ArrayList matchingTrackers = new ArrayList();
            Iterator enabledIterator = arrayList.iterator();
            while (enabledIterator.hasNext()) {
                TagChunker analyticsTracker = (TagChunker) ((Pair) enabledIterator.next()).getFirst();
                ModuleAnalyticsRouter moduleAnalyticsRouter = analyticsTracker instanceof ModuleAnalyticsRouter ? (ModuleAnalyticsRouter) analyticsTracker : null;
                if (moduleAnalyticsRouter != null) {
                    matchingTrackers.add(moduleAnalyticsRouter);
                }
            }
            Iterator matchingIterator = matchingTrackers.iterator();
            while (matchingIterator.hasNext()) {
                ((ModuleAnalyticsRouter) matchingIterator.next()).sendGtmModule(gtmModule);
            }
        }
    }

    public final void sendGtmModuleDelayed(GtmModule gtmModule) {
        Intrinsics.checkNotNullParameter(gtmModule, "gtmModule");
        // Reaches the same trackers as sendGtmModule and differs only in the tracker method it
        // calls.
        if (isTargetingAllowed()) {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.trackers.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                if (((Boolean) ((Function0) pair.getSecond()).invoke()).booleanValue()) {
                    arrayList.add(pair);
                }
            }
            ArrayList matchingTrackers = new ArrayList();
            Iterator enabledIterator = arrayList.iterator();
            while (enabledIterator.hasNext()) {
                TagChunker analyticsTracker = (TagChunker) ((Pair) enabledIterator.next()).getFirst();
                ModuleAnalyticsRouter moduleAnalyticsRouter = analyticsTracker instanceof ModuleAnalyticsRouter ? (ModuleAnalyticsRouter) analyticsTracker : null;
                if (moduleAnalyticsRouter != null) {
                    matchingTrackers.add(moduleAnalyticsRouter);
                }
            }
            Iterator matchingIterator = matchingTrackers.iterator();
            while (matchingIterator.hasNext()) {
                ((ModuleAnalyticsRouter) matchingIterator.next()).sendGtmModuleDelayed(gtmModule);
            }
        }
    }

    /**
     * A bookmark tap carries no click text or URL, so those keys are left out of the event bundle.
     */
    public final void trackBookmark(String pageType, String pageLocation, String variationType, boolean isLoggedIn, boolean isAdLite) {
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
        trackClick(new GenericClickEventData("bookmark", "icon", null, "article_toolbar", null, variationType, pageType, pageLocation, isLoggedIn, isAdLite, null, null, "6.32.1 PROD"));
    }

    /**
     * Builds the shared "click" event bundle from a GenericClickEventData. String fields that are null or
     * empty are not written as keys.
     */
    public final void trackClick(GenericClickEventData eventData) {
        // Assembles a fresh bundle for each call, so nothing from one click carries over into the
        // next.
        Bundle bundle = new Bundle();
        UiUtils.putNonEmptyString("feature", bundle, eventData.feature);
        UiUtils.putNonEmptyString("click_type", bundle, eventData.clickType);
        UiUtils.putNonEmptyString("click_text", bundle, eventData.clickText);
        UiUtils.putNonEmptyString("click_context", bundle, eventData.clickContext);
        String clickUrl = eventData.clickUrl;
        if (clickUrl != null && clickUrl.length() != 0) {
            // URLs are passed through UrlSanitizer before being stored; a null or empty URL leaves
            // the key out, as with the other string fields.
            bundle.putString("click_url", UrlSanitizer.sanitize(clickUrl));
        }
        UiUtils.putNonEmptyString("variation_type", bundle, eventData.variationType);
        UiUtils.putNonEmptyString("page_type", bundle, eventData.pageType);
        String pageLocation = eventData.pageLocation;
        if (pageLocation != null && pageLocation.length() != 0) {
            bundle.putString("page_location", UrlSanitizer.sanitize(pageLocation));
        }
        // Both booleans are written for every click, unlike the string fields, which may be left
        // out.
        UiUtils.putYesNo(bundle, "logged_in", eventData.loggedIn);
        UiUtils.putYesNo(bundle, "ad_lite", eventData.adLite);
        UiUtils.putNonEmptyString("app_version", bundle, eventData.appVersion);
        UiUtils.putNonEmptyString("ga_session_id", bundle, eventData.gaSessionId);
        UiUtils.putNonEmptyString("ga_session_number", bundle, eventData.gaSessionNumber);
        LogTree logger = LogTree.logger;
        eventData.toString();
        Object[] args = new Object[0];
        logger.getClass();
        LogTree.debug(args);
        // Goes out as a "click" event to the ResultListener trackers, so it is subject to the
        // targeting check in deliverResult.
        deliverResult(bundle, "click");
    }

    /**
     * The hub peek click sets no page type, so "page_type" is left out of its bundle.
     */
    public final void trackHubPeek(String title, String clickUrl, String pageLocation, String variationType) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(clickUrl, "clickUrl");
        Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
        trackClick(new GenericClickEventData("hubpeek", "module", title, "article_body", clickUrl, variationType, null, pageLocation, false, false, null, 832));
    }

    /**
     * The caller's content section becomes the click context, and no click text or URL is set.
     */
    public final void trackMoreMenu(String contentSection, String pageType, String pageLocation, boolean isLoggedIn, boolean isAdLite) {
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
        trackClick(new GenericClickEventData("more", "icon", null, contentSection, null, null, pageType, pageLocation, isLoggedIn, isAdLite, "6.32.1 PROD", 3124));
    }

    /**
     * Sends one section move as its own event; sectionTitle goes out slugified under
     * "section_name".
     */
    public final void trackSectionPreferenceChange(String action, String sectionTitle, String changeSource, Integer oldPosition, Integer newPosition) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(sectionTitle, "sectionTitle");
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("section_name", Slugify.slugify(sectionTitle));
        // changeSource is not null-checked; Bundle accepts a null value, so the key can be present
        // with no value.
        bundle.putString("change_source", changeSource);
        // Positions are written only when supplied, so an event for an added or removed section
        // can carry just one of them.
        if (oldPosition != null) {
            bundle.putInt("old_position", oldPosition.intValue());
        }
        if (newPosition != null) {
            bundle.putInt("new_position", newPosition.intValue());
        }
        LogTree logger = LogTree.logger;
        bundle.toString();
        Object[] args = new Object[0];
        logger.getClass();
        LogTree.debug(args);
        deliverResult(bundle, "section_preference_change");
    }

    /**
     * Snapshots the whole ordered section list as one event, spreading the slugs over as many keys
     * as needed to keep each value to at most 100 characters.
     */
    public final void trackSectionPreferences(String snapshotReason, ArrayList sections) {
        Bundle bundle = new Bundle();
        Regex slugPattern = Slugify.nonSlugCharPattern;
        // Order is kept from the input list, and it decides which chunk each slug lands in.
        ArrayList slugs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));
        Iterator it = sections.iterator();
        while (it.hasNext()) {
            slugs.add(Slugify.slugify((String) it.next()));
        }
        ArrayList nonEmptySlugs = new ArrayList<>();
        for (Object slug : slugs) {
            // Sections whose slug comes out empty are dropped from the chunks but still counted in
            // "section_count".
            if (((String) slug).length() > 0) {
                nonEmptySlugs.add(slug);
            }
        }
        List entries;
        if (nonEmptySlugs.isEmpty()) {
            entries = CollectionsKt.emptyList();
        } else {
            // Pack the slugs into "|"-joined chunks of at most 100 characters each.
            ArrayList chunks = new ArrayList<>();
            for (String slug : (ArrayList<String>) nonEmptySlugs) {
                // Only the last chunk is ever appended to, so slugs stay in input order and a
                // chunk is never reopened once a newer one exists.
                StringBuilder sb = (StringBuilder) CollectionsKt.lastOrNull(chunks);
                if (sb != null) {
                    int lengthWithSeparator = sb.length() + 1;
                    // The separator is counted, so with a 95-character chunk a 4-character slug
                    // fits (95 + 1 + 4 = 100) but a 5-character slug starts a new chunk.
                    if (slug.length() + lengthWithSeparator <= 100) {
                        sb.append("|").append(slug);
                        continue;
                    }
                }
                // A slug longer than 100 characters gets a chunk of its own and is not cut, so
                // that value exceeds the limit.
                chunks.add(new StringBuilder(slug));
            }
            ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chunks, 10));
            int index = 0;
            for (Object chunk : chunks) {
                int nextIndex = index + 1;
                // Guards the running index against wrapping negative after Integer.MAX_VALUE
                // chunks.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                StringBuilder sb = (StringBuilder) chunk;
                // The first chunk is keyed "section_array"; later keys are built from
                // "section_array_" and the chunk's one-based position, so the second chunk uses 2,
                // never 1.
                String key = index == 0 ? "section_array" : StringConcat.concat(nextIndex, "section_array_");
                String value = sb.toString();
                pairs.add(new Pair(key, value));
                index = nextIndex;
            }
            entries = pairs;
        }
        for (Pair pair : (List<Pair>) entries) {
            bundle.putString((String) pair.getFirst(), (String) pair.getSecond());
        }
        // The count is the size of the input list, including sections dropped for an empty slug;
        // with no usable slugs no "section_array" key is written, but the count still is.
        bundle.putInt("section_count", sections.size());
        bundle.putString("snapshot_reason", snapshotReason);
        LogTree logger = LogTree.logger;
        bundle.toString();
        Object[] args = new Object[0];
        logger.getClass();
        LogTree.debug(args);
        // Sent through deliverResult under the event name "section_preferences", so it is dropped
        // without targeting consent.
        deliverResult(bundle, "section_preferences");
    }

    /**
     * The headline, which may be null, becomes the click text of a share-card button event.
     */
    public final void trackShare(String headline, String pageType, String pageLocation, boolean isLoggedIn, boolean isAdLite) {
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
        trackClick(new GenericClickEventData("share", "button", headline, "share_card", null, null, pageType, pageLocation, isLoggedIn, isAdLite, "6.32.1 PROD", 48));
    }

    /**
     * Unlike trackShare, the toolbar icon uses the fixed click text "Share" and the article
     * toolbar as its context.
     */
    public final void trackShareIcon(String pageType, String pageLocation, boolean isLoggedIn, boolean isAdLite) {
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
        trackClick(new GenericClickEventData("share", "icon", "Share", "article_toolbar", null, null, pageType, pageLocation, isLoggedIn, isAdLite, null, null, "6.32.1 PROD"));
    }
}

/*
 * One Function1 type serves six callbacks, selected by kind: 0 passes a location to
 * LocationHelper, 1 styles and loads HTML in a web view, 2 adds pager scroll accessibility
 * actions, 3 applies a top-stories UI state, 4 themes and wires a comments screen, and any other
 * kind reports an HTTP error. The two object fields, the flag and invoke's argument mean something
 * different in each case. Each is cast to that case's type, so mismatched values fail with
 * ClassCastException only when invoke runs. Every case returns Unit.
 */
package net.sydalor.android.callbacks;

import android.location.Location;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.ads.ScreenTypeAdsPlacement;
import com.torvalix.app.core.designsystem.components.views.webview.TraceableWebView;
import com.torvalix.app.core.firebase.crashlytics.Crashlytics;
import com.torvalix.app.ui.topstories.TopStoriesFragment;
import com.dorvolia.src.model.local.VFTheme;

import java.util.Collection;
import java.util.LinkedHashSet;

import mnn.Android.R;

import net.sydalor.android.adliteconfig.AdLiteConfig;
import kotlin.Unit;
import net.sydalor.android.commentmodel.CommentsData;
import net.sydalor.android.comments11.NativeNewComment;
import net.sydalor.android.comments5.PostButtonStyler;
import net.sydalor.android.commentui.CommentListener;
import net.sydalor.android.environment.AppEnvironment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.embed.EmbeddedHtmlData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.state3.SwitchingFunction;
import net.sydalor.android.lifecycle.LifecycleOwners;
import net.sydalor.android.listeners.AttachStateListener;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.model.PageHeader;
import net.sydalor.android.network2.HttpErrorReporter;
import net.sydalor.android.pager.PagerScrollAction;
import net.sydalor.android.pager.PagerState;
import net.sydalor.android.perfads.PerfAdsData;
import kotlin.jvm.internal.PropertyReference;
import net.sydalor.android.sections.StartupTask;
import net.sydalor.android.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import net.sydalor.android.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import net.sydalor.android.i60.TaskDispatcher;
import net.sydalor.android.topstories.ContentRenderedCallback;
import net.sydalor.android.adtracing.TraceSink;
import net.sydalor.android.result.SuccessResult;
import net.sydalor.android.uistate.UiState;
import net.sydalor.android.vfcomments.CommentsController;
import net.sydalor.android.vfcomments.CommentsFragment;
import net.sydalor.android.viafour.ThemeColors;

public final class UiStateCallback implements Function1 {
    public final int kind;
    public final Object uiState0;
    public final boolean uiState1;
    public final Object uiState2;

    /**
     * Always builds kind 3. uiState0 is a Boolean passed on unchanged to ContentRenderedCallback,
     * and uiState2 is the fragment the state is applied to.
     */
    public UiStateCallback(Boolean uiState0, TopStoriesFragment uiState2, boolean uiState1) {
        this.kind = 3;
        this.uiState0 = uiState0;
        this.uiState2 = uiState2;
        this.uiState1 = uiState1;
    }

    /**
     * This constructor and the next differ only in parameter order. Whatever kind is given must
     * match the types that invoke's case casts uiState0 and uiState2 to.
     */
    public UiStateCallback(Object obj, boolean z, Object obj2, int i) {
        this.kind = i;
        this.uiState0 = obj;
        this.uiState1 = z;
        this.uiState2 = obj2;
    }

    public UiStateCallback(boolean z, Object obj, Object obj2, int i) {
        this.kind = i;
        this.uiState1 = z;
        this.uiState0 = obj;
        this.uiState2 = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 hands the captured helper, flag and dispatcher to LocationHelper,
                // together with the Location received.
                LocationHelper.onLocationResult((LocationHelper) this.uiState0, this.uiState1, (TaskDispatcher) this.uiState2, (Location) obj);
                return Unit.INSTANCE;
            case 1:
                EmbeddedHtmlData embeddedHtmlData = (EmbeddedHtmlData) this.uiState0;
                String str = (String) this.uiState2;
                TraceableWebView webview = (TraceableWebView) obj;
                Intrinsics.checkNotNullParameter(webview, "webview");
                // The background is set before any content loads: black when the flag is true,
                // white otherwise.
                webview.setBackgroundColor(webview.getContext().getColor(this.uiState1 ? R.color.black : R.color.white));
                // Without internet, nothing is loaded and the view shows only its background
                // color.
                if (embeddedHtmlData.hasInternet) {
                    // This breadcrumb is recorded before loading, so a crash during the load has
                    // the user agent, tag and full HTML in its report.
                    Crashlytics.INSTANCE.log("[WebView LibChromeCrash] Compose: ExternalContent: UAS: " + webview.getSettings().getUserAgentString() + ", tag: " + webview.getTag() + ", fullHtmlString: " + str);
                    // Relative URLs in the HTML resolve against the site's base URL. The history
                    // URL is null.
                    webview.loadDataWithBaseURL(AppEnvironment.getWwwBaseUrl(), str, "text/html", "UTF-8", null);
                }
                return Unit.INSTANCE;
            case 2:
                PagerState state = (PagerState) this.uiState0;
                CoroutineScope scope = (CoroutineScope) this.uiState2;
                SemanticsPropertyReceiver layoutNode = (SemanticsPropertyReceiver) obj;
                // A true flag gives vertical page up/down actions; false gives horizontal
                // left/right. Each of the four PagerScrollAction instances gets its own code from
                // 0 to 3, and all share the same state and scope.
                if (this.uiState1) {
                    PagerScrollAction firstAction = new PagerScrollAction(state, scope, 0);
                    PropertyReference[] delegatedProperties = SemanticsPropertiesKt.delegatedProperties;
                    layoutNode.set(SemanticsActions.pageUp, new AccessibilityAction(null, firstAction));
                    PagerScrollAction secondAction = new PagerScrollAction(state, scope, 1);
                    layoutNode.set(SemanticsActions.pageDown, new AccessibilityAction(null, secondAction));
                } else {
                    PagerScrollAction firstAction = new PagerScrollAction(state, scope, 2);
                    PropertyReference[] delegatedProperties = SemanticsPropertiesKt.delegatedProperties;
                    layoutNode.set(SemanticsActions.pageLeft, new AccessibilityAction(null, firstAction));
                    PagerScrollAction secondAction = new PagerScrollAction(state, scope, 3);
                    layoutNode.set(SemanticsActions.pageRight, new AccessibilityAction(null, secondAction));
                }
                return Unit.INSTANCE;
            case 3:
                Boolean isRefresh = (Boolean) this.uiState0;
                TopStoriesFragment fragment = (TopStoriesFragment) this.uiState2;
                UiState cachedUiState = (UiState) obj;
                LinkedHashSet displayedKeys = TopStoriesFragment.displayedKeys;
                Intrinsics.checkNotNullParameter(cachedUiState, "cachedUiState");
                // Any state other than SuccessResult is ignored completely.
                if (cachedUiState instanceof SuccessResult) {
                    SuccessResult success = (SuccessResult) cachedUiState;
                    PageHeader header = success.header;
                    // The header is applied even when the item list is empty.
                    if (header != null) {
                        fragment.getViewModel().updateHeader(header);
                    }
                    if (!((Collection) success.items).isEmpty()) {
                        LogTree logger = LogTree.logger;
                        fragment.getViewModel();
                        Object[] args = new Object[0];
                        logger.getClass();
                        LogTree.debug(args);
                        PageHeader header2 = success.header;
                        boolean isCached = success.isCached;
                        ScreenTypeAdsPlacement placement = ScreenTypeAdsPlacement.TOP_NEWS;
                        AdLiteConfig adLiteConfig = AdLiteConfig.INSTANCE;
                        boolean adLiteEnabled = AdLiteConfig.isEnabled();
                        PerfAdsData perfAdsData = new PerfAdsData(placement, adLiteEnabled, "/");
                        TraceSink performanceTracker = fragment.performanceTracker;
                        // performanceTracker is a lateinit property. If this case runs before it
                        // is set, it throws UninitializedPropertyAccessException and nothing is
                        // shown.
                        if (performanceTracker == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("performanceTracker");
                            throw null;
                        }
                        // Content is shown with the top-news ad placement and the current ad-lite
                        // setting. ContentRenderedCallback gets the refresh value, this flag and
                        // the original state.
                        fragment.showContent(success, header2, isCached, perfAdsData, performanceTracker, new ContentRenderedCallback(fragment, isRefresh, this.uiState1, cachedUiState));
                    } else if (!fragment.contentShown) {
                        FragmentActivity hostActivity = fragment.g();
                        MainActivity activity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                        if (activity != null && fragment.J != null) {
                            kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.lifecycleScope(fragment.s()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupTask(activity, null, 1));
                        }
                    }
                }
                return Unit.INSTANCE;
            case 4:
                NativeNewComment nativeNewComment = (NativeNewComment) this.uiState0;
                CommentListener commentListener = (CommentListener) this.uiState2;
                androidx.fragment.app.Fragment commentsHost = (androidx.fragment.app.Fragment) obj;
                Intrinsics.checkNotNullParameter(commentsHost, "fragment");
                CommentsData commentData = nativeNewComment.comments;
                SwitchingFunction reportHandler = new SwitchingFunction(commentListener, 6);
                // Any fragment that is not a CommentsFragment is ignored.
                CommentsFragment commentsFragment = commentsHost instanceof CommentsFragment ? (CommentsFragment) commentsHost : null;
                if (commentsFragment != null) {
                    View view = commentsFragment.J;
                    RelativeLayout relativeLayout = view != null ? (RelativeLayout) view.findViewById(R.id.new_comment_post_holder) : null;
                    if (relativeLayout != null) {
                        // The post holder gets a fixed height of 40dp, converted to pixels for the
                        // device's density.
                        relativeLayout.getLayoutParams().height = (int) DisplayUtils.dpToPx(relativeLayout.getContext(), 40.0f);
                        PostButtonStyler postButtonStyler = new PostButtonStyler(relativeLayout, this.uiState1);
                        // The same styler is registered for global layouts and handed, with the
                        // view, to the attach-state listener.
                        relativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(postButtonStyler);
                        relativeLayout.addOnAttachStateChangeListener(new AttachStateListener(4, postButtonStyler, relativeLayout));
                    }
                    // A true flag selects the dark comments theme, false the light one.
                    VFTheme theme = this.uiState1 ? VFTheme.dark : VFTheme.light;
                    CommentsController controller = commentsFragment.controller;
                    // With a controller, the theme goes into its config; otherwise it goes into
                    // the fragment's own config. refreshTheme then runs in both cases.
                    if (controller != null) {
                        ((ThemeColors) controller.themeConfig.colors).setTheme(theme);
                    } else {
                        ((ThemeColors) commentsFragment.themeConfig.colors).setTheme(theme);
                    }
                    commentsFragment.refreshTheme();
                    // The report action is built from the report handler and this comment's data.
                    com.pubmatic.sdk.common.ctaoverlay.a reportAction = new com.pubmatic.sdk.common.ctaoverlay.a(25, reportHandler, commentData);
                    CommentsController controller2 = commentsFragment.controller;
                    // Without a controller, the action is kept in pendingReportListener instead of
                    // being dropped.
                    if (controller2 != null) {
                        controller2.reportListener = reportAction;
                    } else {
                        commentsFragment.pendingReportListener = reportAction;
                    }
                }
                return Unit.INSTANCE;
            default:
                HttpErrorReporter httpErrorReporter = (HttpErrorReporter) this.uiState0;
                Function0 onConnectivityFailure = (Function0) this.uiState2;
                Throwable th = (Throwable) obj;
                // A null Throwable makes checkNotNull throw NullPointerException before anything
                // is reported. The flag and connectivity callback are passed through to
                // reportError unchanged.
                Intrinsics.checkNotNull(th);
                httpErrorReporter.reportError(this.uiState1, onConnectivityFailure, th);
                return Unit.INSTANCE;
        }
    }
}

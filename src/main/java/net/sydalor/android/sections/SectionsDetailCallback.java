/*
 * Single Function0 class that supplies the section detail screen's callbacks, with actionId
 * choosing which body runs on invoke. The bodies read and act on the SectionsDetailFragment they
 * were built with. Some launch coroutines in that fragment's or its view's lifecycle scope. Others
 * return argument strings, a reload result or a video model provider. The comment and compose
 * binding case also wires a SectionsDetailChangeHandler as a callback.
 */
package net.sydalor.android.sections;

import android.os.BaseBundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.firebase.featurepromote.FeaturePromoteTarget;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.page.PageData;
import com.torvalix.app.ui.sections.SectionsDetailFragment;
import com.lansano.otpublishers.headless.cmp.api.SectionRefreshTask;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.adliteconfig.AdLiteConfig;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import net.sydalor.android.composeui.ComposeSettings;
import net.sydalor.android.events.EventStoreAdapter;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.overlay.HtmlFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import net.sydalor.android.lifecycle.LifecycleOwners;
import net.sydalor.android.pagedata.InitError;
import net.sydalor.android.video2.VideoViewModel;
import net.sydalor.android.videoprovider.VideoModelProvider;
import net.sydalor.android.viewbinding.FragmentPageBinding;
import net.sydalor.android.widgets.ActivityActions;

// Callbacks of the section detail screen; actionId selects the callback
public final class SectionsDetailCallback implements Function0 {
    public final int actionId;
    public final SectionsDetailFragment fragment;

    public SectionsDetailCallback(SectionsDetailFragment sectionsDetailFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = sectionsDetailFragment;
    }

    @Override
    public final Object invoke() {
        SectionsDetailFragment sectionsDetailFragment = this.fragment;
        // Cases 0 to 10 are listed, and any other value falls through to default.
        switch (this.actionId) {
            case 0:
                return animateAndTrackCommentsClick$lambda$11(sectionsDetailFragment);
            case 1: {
                // The bookmark state is toggled for the current page's canonical link and stored
                // with the PAGE query type.
                FeaturePromoteTarget target = FeaturePromoteTarget.NavBookmark;
                FragmentPageBinding fragmentPageBinding = sectionsDetailFragment.binding;
                Intrinsics.checkNotNull(fragmentPageBinding);
                sectionsDetailFragment.animateAndTrack(target, fragmentPageBinding.bookmarkButton);
                sectionsDetailFragment.toggleBookmark(InitError.currentPageData().getCanonicalLink(), sectionsDetailFragment.pageTitle, GraphqlQueryType.PAGE);
                return Unit.INSTANCE;
            }
            case 2: {
                MainActivity mainActivity = sectionsDetailFragment.mainActivity;
                // The launch happens only when the activity reference is set and the fragment is
                // attached. It uses the view's lifecycle, so the coroutine ends when the view is
                // destroyed.
                if (mainActivity != null && sectionsDetailFragment.host != null) {
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.lifecycleScope(sectionsDetailFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActivityLaunchTask(mainActivity, null, 0));
                }
                return Unit.INSTANCE;
            }
            case 3:
                // Returns whatever the view model's reload gives back, not Unit.
                return sectionsDetailFragment.getViewModel().reload();
            case 4: {
                MainActivity mainActivity = sectionsDetailFragment.mainActivity;
                if (mainActivity != null) {
                    ActivityActions.open(mainActivity);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // This is the only case that tolerates a null binding: the refresh indicator is
                // skipped, but the refresh still starts.
                FragmentPageBinding fragmentPageBinding = sectionsDetailFragment.binding;
                if (fragmentPageBinding != null) {
                    fragmentPageBinding.swipeRefresh.setRefreshing(true);
                }
                // The refresh task runs in the fragment's lifecycle scope, not the view's.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.lifecycleScope(sectionsDetailFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new SectionRefreshTask(sectionsDetailFragment, null, 16));
                return Unit.INSTANCE;
            }
            case 6:
                // Cases 6 to 8 read fragment arguments and return "" when there is no bundle or no
                // key.
                return getTitle$lambda$23(sectionsDetailFragment);
            case 7:
                return getPath$lambda$24(sectionsDetailFragment);
            case 8:
                return getTopicTitle$lambda$25(sectionsDetailFragment);
            case 9:
                // Each call wraps the lazily created VideoViewModel in a new provider.
                return new VideoModelProvider((VideoViewModel) sectionsDetailFragment.videoViewModelLazy.getValue());
            case 10: {
                List kitchenSinkData = sectionsDetailFragment.kitchenSinkData;
                // The comment count is bound only when the first kitchen sink entry carries page
                // data. An empty or null list skips straight to the compose binding.
                if (kitchenSinkData != null) {
                    KitchenSinkData firstData = (KitchenSinkData) CollectionsKt.firstOrNull(kitchenSinkData);
                    if (firstData != null) {
                        PageData pageData = firstData.getPageData();
                        if (pageData != null) {
                            String viafouraCointainerId = pageData.getViafouraCointainerId();
                            FragmentPageBinding fragmentPageBinding = sectionsDetailFragment.binding;
                            Intrinsics.checkNotNull(fragmentPageBinding);
                            ConstraintLayout commentsContainer = fragmentPageBinding.commentsContainer;
                            FragmentPageBinding fragmentPageBinding2 = sectionsDetailFragment.binding;
                            Intrinsics.checkNotNull(fragmentPageBinding2);
                            TextView commentsCount = fragmentPageBinding2.commentsCount;
                            EventStoreAdapter vfAmountOfComments = sectionsDetailFragment.vfAmountOfComments;
                            // vfAmountOfComments has to be set before this case runs, or an
                            // UninitializedPropertyAccessException is thrown.
                            if (vfAmountOfComments == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vfAmountOfComments");
                                throw null;
                            }
                            // Change handler action 0 is passed on, so a boolean reported back
                            // sets toggleEnabled and refreshes layout and toolbar.
                            HtmlFormatter.bindCommentCount(sectionsDetailFragment, viafouraCointainerId, commentsContainer, commentsCount, vfAmountOfComments, new SectionsDetailChangeHandler(sectionsDetailFragment, 0), 16);
                        }
                    }
                }
                // The compose view is bound whether or not comments were bound, and it needs a
                // non-null binding.
                FragmentPageBinding fragmentPageBinding = sectionsDetailFragment.binding;
                Intrinsics.checkNotNull(fragmentPageBinding);
                ComposeView composeView = fragmentPageBinding.composeView;
                FragmentPageBinding fragmentPageBinding2 = sectionsDetailFragment.binding;
                Intrinsics.checkNotNull(fragmentPageBinding2);
                HtmlFormatter.bindComposeView(composeView, fragmentPageBinding2.composeContainer, sectionsDetailFragment.composeState, (ComposeSettings) sectionsDetailFragment.composeSettingsLazy.getValue());
                return Unit.INSTANCE;
            }
            default:
                // Runs for any actionId above 10 or below 0.
                return setPacketParams$lambda$43(sectionsDetailFragment);
        }
    }

    private static final Unit animateAndTrackCommentsClick$lambda$11(SectionsDetailFragment sectionsDetailFragment) {
        FragmentPageBinding fragmentPageBinding = sectionsDetailFragment.binding;
        Intrinsics.checkNotNull(fragmentPageBinding);
        ImageView nativeImageComments = fragmentPageBinding.nativeImageComments;
        Intrinsics.checkNotNullExpressionValue(nativeImageComments, "nativeImageComments");
        sectionsDetailFragment.animateAndTrack(FeaturePromoteTarget.NavComments, nativeImageComments);
        PageData pageData = sectionsDetailFragment.pageData;
        if (pageData != null) {
            // The tap is animated and tracked first, but comments open only if page data has
            // loaded.
            sectionsDetailFragment.openComments(pageData);
        }
        return Unit.INSTANCE;
    }

    private static final String getPath$lambda$24(SectionsDetailFragment sectionsDetailFragment) {
        String str;
        BaseBundle bundle = sectionsDetailFragment.mArguments;
        // Example: arguments without a "path" key give "".
        return (bundle == null || (str = bundle.getString("path")) == null) ? "" : str;
    }

    private static final String getTitle$lambda$23(SectionsDetailFragment sectionsDetailFragment) {
        String string;
        BaseBundle bundle = sectionsDetailFragment.mArguments;
        return (bundle == null || (string = bundle.getString("title")) == null) ? "" : string;
    }

    private static final String getTopicTitle$lambda$25(SectionsDetailFragment sectionsDetailFragment) {
        String string;
        BaseBundle bundle = sectionsDetailFragment.mArguments;
        return (bundle == null || (string = bundle.getString("topic_title")) == null) ? "" : string;
    }

    private static final Unit setPacketParams$lambda$43(SectionsDetailFragment sectionsDetailFragment) {
        PageData pageData = sectionsDetailFragment.pageData;
        if (pageData != null) {
            // Nothing is tracked until pageData is set.
            AnalyticsDispatcher analyticsDispatcher = sectionsDetailFragment.getAnalytics();
            String ga4PageType = pageData.getGa4PageType();
            String canonicalLink = pageData.getCanonicalLink();
            AdLiteConfig adLiteConfig = AdLiteConfig.INSTANCE;
            // Ad lite counts as enabled only when the flag is exactly TRUE, so a null flag is
            // reported as false.
            analyticsDispatcher.trackMoreMenu("homepage_toolbar", ga4PageType, canonicalLink, Intrinsics.areEqual(AdLiteConfig.enabled, Boolean.TRUE), AdLiteConfig.variant());
        }
        return Unit.INSTANCE;
    }
}

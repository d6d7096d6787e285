/*
 * A single Function1 whose type field picks one of five reactions for the explore fragment's
 * search screen. Types 0, 3 and the default each take a voter or week string, store it on the
 * fragment and call loadSearchPage with the current session state. Type 1 launches a task on the
 * activity's lifecycle scope when a top-news list arrives. Type 2 unwraps a one-shot SearchResults
 * event and rebuilds the whole list in the fragment's adapter. It then restores a saved scroll
 * position once, or otherwise jumps to the top.
 */
package net.sydalor.android.explore;

import android.content.Context;
import android.os.Parcelable;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.graphql.TopNewsList;
import com.torvalix.app.core.common.model.theme.ColorTheme;
import com.torvalix.app.ui.explore.ExploreFragment;
import com.lansano.otpublishers.headless.databinding.e;

import java.util.ArrayList;

import net.sydalor.android.actions.ActionData;
import com.xwray.groupie.GroupieAdapter;
import kotlin.Unit;
import net.sydalor.android.callbacks.OneShotValue;
import net.sydalor.android.text.StringHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import net.sydalor.android.lifecycle.LifecycleOwners;
import net.sydalor.android.listitems.DividerAndFooterItem;
import net.sydalor.android.listitems.PromoItem;
import net.sydalor.android.listitems.SearchResultHeaderItem;
import net.sydalor.android.listitems.SearchResultItem;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.article4.HubRowItem;
import net.sydalor.android.tasks.ScopedTask;
import net.sydalor.android.text.StringUtils;
import net.sydalor.android.tasks3.WelredorHolder;
import net.sydalor.android.viewbinding.MultiRootBinding;
import net.sydalor.android.views.ViewFinder;

public final class SearchCallback implements Function1 {
    /**
     * Selects the branch in invoke. Any value other than 0 to 3 falls through to the default
     * week-label handler.
     */
    public final int type;
    public final ExploreFragment fragment;

    public SearchCallback(ExploreFragment exploreFragment, int i) {
        this.type = i;
        this.fragment = exploreFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        final ExploreFragment exploreFragment = this.fragment;
        switch (this.type) {
            case 0:
                // Picking a voter clears the selected week and passes an empty week to
                // loadSearchPage.
                String voter = (String) obj;
                Intrinsics.checkNotNullParameter(voter, "voter");
                exploreFragment.selectedVoter = voter;
                exploreFragment.selectedWeek = "";
                exploreFragment.loadSearchPage("", voter, exploreFragment.getSessionViewModel().getSessionStateFlow().getValue());
                return Unit.INSTANCE;
            case 1:
                // The list is only checked for null and is never read. Its arrival alone triggers
                // the task.
                Intrinsics.checkNotNullParameter((TopNewsList) obj, "it");
                // The coroutine is launched only when the view exists and the activity is attached.
                if (exploreFragment.getView() != null) {
                    MainActivity mainActivity = exploreFragment.mainActivity;
                    if (mainActivity != null) {
                        // The scope belongs to the activity, not to the fragment view, so the task
                        // is not cancelled when the view is destroyed.
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.getLifecycleScope(mainActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScopedTask(2, null, 10));
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // Consume the event only once
                OneShotValue event = (OneShotValue) obj;
                Object content;
                // An event that has already been consumed yields null, so delivering the same
                // event object a second time renders nothing.
                if (event.consumed) {
                    content = null;
                } else {
                    event.consumed = true;
                    content = event.value;
                }
                // This is an unchecked cast, so the stored value must be a SearchResults or null.
                SearchResults searchResults = (SearchResults) content;
                if (searchResults != null) {
                    final ArrayList stories = searchResults.stories;
                    final ArrayList topics = searchResults.topics;
                    e binding = exploreFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The prompt view is hidden as soon as any results event arrives, including
                    // one with no results.
                    ViewFinder.hide((LinearLayout) ((MultiRootBinding) binding.d).promptView);
                    LogTree logger = LogTree.logger;
                    logger.tag("ExploreFrag");
                    LogTree.debug();
                    logger.tag("ExploreFrag");
                    topics.size();
                    LogTree.debug();
                    logger.tag("ExploreFrag");
                    stories.size();
                    LogTree.debug();
                    GroupieAdapter sectionAdapter = exploreFragment.getAdapter();
                    e refreshBinding = exploreFragment.binding;
                    if (refreshBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwipeRefreshLayout) refreshBinding.g).setRefreshing(false);
                    // The theme is read again here so that every item built below matches the
                    // current dark-mode setting.
                    exploreFragment.isDarkMode = WelredorHolder.getCurrentColorTheme().isDarkMode();
                    // Clearing first means each event replaces the whole list, and nothing from
                    // the previous search remains.
                    sectionAdapter.clear();
                    // When both lists are empty, only one HubRowItem is added, built from a
                    // message that contains the fragment's query.
                    if (stories.isEmpty() && topics.isEmpty()) {
                        Context requireContext = exploreFragment.requireContext();
                        String message = StringHelper.enclose('"', "No results for \"", exploreFragment.query);
                        boolean z = exploreFragment.isDarkMode;
                        sectionAdapter.add(new HubRowItem(requireContext, message, z));
                    } else {
                        Context requireContext = exploreFragment.requireContext();
                        String str = exploreFragment.query;
                        boolean z = exploreFragment.isDarkMode;
                        int size = topics.size();
                        // The header shows the sum of both lists. For example, 3 topics and 5
                        // stories give 8.
                        int total = stories.size() + size;
                        sectionAdapter.add(new SearchResultHeaderItem(total, requireContext, str, z));
                        boolean showHeader = searchResults.showHeader;
                        boolean showFooter = searchResults.showFooter;
                        // All stories share one SearchResultItem followed by one divider. Each
                        // topic gets its own PromoItem and divider.
                        if (!stories.isEmpty()) {
                            ColorTheme storyTheme = WelredorHolder.getCurrentColorTheme();
                            Context storyContext = exploreFragment.requireContext();
                            ActionData actionData = new ActionData(exploreFragment);
                            sectionAdapter.add(new SearchResultItem(storyContext, stories, storyTheme, showHeader, showFooter, actionData));
                        }
                        if (!stories.isEmpty()) {
                            sectionAdapter.add(new DividerAndFooterItem(exploreFragment.isDarkMode, 1));
                        }
                        // One theme snapshot is shared by every topic item in the loop.
                        ColorTheme colorTheme = WelredorHolder.getCurrentColorTheme();
                        // The elements are cast to ModuleEvent, so a list holding any other type
                        // throws ClassCastException here.
                        for (ModuleEvent moduleEvent : (ArrayList<ModuleEvent>) topics) {
                            Context topicContext = exploreFragment.requireContext();
                            ActionData topicActions = new ActionData(exploreFragment);
                            sectionAdapter.add(new PromoItem(topicContext, moduleEvent, colorTheme, topicActions));
                            sectionAdapter.add(new DividerAndFooterItem(exploreFragment.isDarkMode, 1));
                        }
                    }
                    // A saved scroll state is used only once. It is set to null before the restore
                    // is posted, so the next results event scrolls to the top instead.
                    final Parcelable parcelable = exploreFragment.scrollState;
                    // The restore is posted to the RecyclerView's queue, so it runs after the
                    // current pass, once the new items have been added.
                    if (parcelable != null) {
                        exploreFragment.scrollState = null;
                        e listBinding = exploreFragment.binding;
                        if (listBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) listBinding.f).post(new ScrollRestoreTask(exploreFragment, parcelable));
                    } else {
                        e listBinding = exploreFragment.binding;
                        if (listBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) listBinding.f).scrollToPosition(0);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                // A week choice keeps the current voter, unlike case 0, which clears the week.
                String week = (String) obj;
                Intrinsics.checkNotNullParameter(week, "week");
                exploreFragment.selectedWeek = week;
                exploreFragment.loadSearchPage(week, exploreFragment.selectedVoter, exploreFragment.getSessionViewModel().getSessionStateFlow().getValue());
                return Unit.INSTANCE;
            default:
                // The default branch clears the voter and searches by the second space-separated
                // word of the label. For example, "Week 12" searches "12".
                String weekLabel = (String) obj;
                Intrinsics.checkNotNullParameter(weekLabel, "week");
                exploreFragment.selectedWeek = weekLabel;
                exploreFragment.selectedVoter = "";
                String searchTerm = "";
                // An empty label searches with an empty term. A non-empty label must contain a
                // space, or element 1 does not exist.
                if (weekLabel.length() > 0) {
                    searchTerm = StringUtils.split(weekLabel, new String[]{" "}, 0, 6).get(1);
                }
                // Here the voter argument is null, whereas case 3 passes the stored voter.
                exploreFragment.loadSearchPage(searchTerm, null, exploreFragment.getSessionViewModel().getSessionStateFlow().getValue());
                return Unit.INSTANCE;
        }
    }
}

/*
 * Callback for the local news screen, with two modes picked by switching_field. Mode 0 receives
 * the topics map: it stops observing the view model's topics for the fragment's view lifecycle,
 * then refills the fragment's list adapter with one SectionListItem per topic, each wired to a
 * mode-1 callback. Any other mode handles a SectionEvent from a row. A selected section navigates
 * to that section's route, a selected article opens through the fragment's MainActivity, and other
 * events are ignored.
 */
package net.sydalor.android.sections;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.section.SectionTopicV2;
import com.torvalix.app.ui.sections.LocalNewsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tasks3.WelredorHolder;
import net.sydalor.android.events.ArticleSelectedEvent;
import net.sydalor.android.events.SectionEvent;
import net.sydalor.android.events.SectionSelectedEvent;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.listitems.SectionListItem;
import kotlin.Unit;
import com.xwray.groupie.GroupieAdapter;
import net.sydalor.android.callbacks.NavigationHelper;
import androidx.navigation.NavController;
import net.sydalor.android.routing.SectionRoutes;
import androidx.navigation.Navigation;
import mnn.Android.R;
import kotlin.jvm.functions.Function1;

public final class LocalNewsCallback implements Function1 {
    /**
     * 0 selects the topics-map handler; every other value selects the event handler.
     */
    public final int switching_field;
    public final LocalNewsFragment wrapper;

    public LocalNewsCallback(LocalNewsFragment localNewsFragment, int i) {
        this.switching_field = i;
        this.wrapper = localNewsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        TopicsViewModel topicsViewModel;
        switch (this.switching_field) {
            case 0:
                HashMap map = (HashMap) obj;
                LocalNewsFragment localNewsFragment = this.wrapper;
                topicsViewModel = localNewsFragment.viewModel;
                // The view model must be set before the first topics update arrives; otherwise
                // this throws.
                if (topicsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Removing the observers first makes this a one-shot load, so later topic changes
                // do not rebuild the list.
                topicsViewModel.getTopics().removeObservers(localNewsFragment.getViewLifecycleOwner());
                // A null map leaves the current rows in place.
                if (map != null) {
                    LogTree.logger.tag("LocalNewsFragment");
                    LogTree.trace();
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(map.entrySet(), 10));
                    Iterator it = map.entrySet().iterator();
                    while (it.hasNext()) {
                        // Rows follow the HashMap's iteration order, which is not sorted by key.
                        arrayList.add((SectionTopicV2) ((Map.Entry) it.next()).getValue());
                    }
                    List list = CollectionsKt.toList(arrayList);
                    // The theme is read once, so every row in one rebuild shares the same
                    // dark-mode flag.
                    boolean isDarkMode = WelredorHolder.getCurrentColorTheme().isDarkMode();
                    GroupieAdapter sectionAdapter = localNewsFragment.listAdapter;
                    // Clearing before adding replaces the old rows instead of appending
                    // duplicates.
                    sectionAdapter.clear();
                    Iterator topicIterator = list.iterator();
                    while (topicIterator.hasNext()) {
                        sectionAdapter.add(new SectionListItem(localNewsFragment.requireContext(), (SectionTopicV2) topicIterator.next(), isDarkMode, new LocalNewsCallback(localNewsFragment, 1)));
                    }
                }
                return Unit.INSTANCE;
            default:
                SectionEvent sectionEvent = (SectionEvent) obj;
                Intrinsics.checkNotNullParameter(sectionEvent, "it");
                LocalNewsFragment fragment = this.wrapper;
                // The controller is looked up before the event type is checked. The fragment must
                // therefore be attached to an activity that hosts this nav host, even for events
                // that are ignored, because Navigation.findNavController throws when none is
                // found.
                NavController navController = Navigation.findNavController(fragment.requireActivity(), R.id.nav_host_fragment_activity_main);
                if (sectionEvent instanceof SectionSelectedEvent) {
                    LogTree.logger.tag("LocalNewsFragment");
                    SectionTopicV2 sectionTopicV2 = ((SectionSelectedEvent) sectionEvent).topic;
                    sectionTopicV2.getGraphqlPath();
                    sectionTopicV2.getItemType();
                    LogTree.log();
                    SectionRoutes.navigateToSection(navController, sectionTopicV2.getTitle(), sectionTopicV2.getGraphqlPath(), sectionTopicV2.getParentTopicTitle());
                    return Unit.INSTANCE;
                }
                if (sectionEvent instanceof ArticleSelectedEvent) {
                    LogTree.logger.tag("LocalNewsFragment");
                    Article article = ((ArticleSelectedEvent) sectionEvent).article;
                    article.getUrl();
                    Objects.toString(article.getGraphqlQueryType());
                    LogTree.log();
                    MainActivity mainActivity = fragment.mainActivity;
                    // Without a MainActivity reference, an article tap is dropped without any
                    // feedback.
                    if (mainActivity != null) {
                        NavigationHelper.openArticle(mainActivity, article, null, null, 6);
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}

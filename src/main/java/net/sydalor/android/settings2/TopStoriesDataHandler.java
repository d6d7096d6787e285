/*
 * Bundles single-argument callbacks for the top stories fragment, and the action code fixes the
 * argument's type. Code 0 sets up the native comments icon from page data. Codes 1 to 3 store a
 * section or edition choice and fetch the stories again. Code 4 saves a received top news list,
 * and any other code opens the article for a notification. Each branch casts the argument without
 * checking its type, and every branch returns Unit.
 */
package net.sydalor.android.settings2;

import android.view.View;
import android.widget.TextView;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag;
import com.torvalix.app.core.common.model.graphql.TopNewsList;
import com.torvalix.app.core.common.model.notification.NotificationData;
import com.torvalix.app.core.common.model.page.PageData;
import com.torvalix.app.ui.topstories.TopStoriesFragment;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import net.sydalor.android.widgets.CommentsFlipper;
import kotlin.Unit;
import net.sydalor.android.featureflags.FeatureFlags;
import net.sydalor.android.lifecycle.LifecycleOwners;
import net.sydalor.android.viewbinding.FragmentPageBinding;
import net.sydalor.android.overlay.HtmlFormatter;
import net.sydalor.android.views.ViewFinder;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TopStoriesDataHandler implements Function1 {

    public final int action;
    public final TopStoriesFragment fragment;

    public TopStoriesDataHandler(TopStoriesFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        TopStoriesFragment topStories = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (action) {
            case 0: {
                PageData data = (PageData) obj;
                TopStoriesFragment fragment = this.fragment;
                FragmentPageBinding binding = fragment.binding;
                // With no view binding, the page data is ignored.
                if (binding != null) {
                    View nativeCommentsIcon = binding.nativeCommentsIcon;
                    String viafouraContainerId = data != null ? data.getViafouraCointainerId() : null;
                    // The icon is hidden when the native commenting flag is off, when the page
                    // data is null, or when its container id is null or empty. Only a non-empty id
                    // with the flag on shows the comment count and sets a click handler.
                    if (!FeatureFlags.isEnabled(FirebaseFeatureFlag.AndroidCommentingNative) || viafouraContainerId == null || viafouraContainerId.length() == 0) {
                        ViewFinder.hide(nativeCommentsIcon);
                    } else {
                        TextView amountOfComments = binding.nativeAmountOfComments;
                        CommentsFlipper eventStoreAdapter = fragment.vfAmountOfComments;
                        // vfAmountOfComments must be set before this branch runs. Otherwise an
                        // UninitializedPropertyAccessException is thrown.
                        if (eventStoreAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vfAmountOfComments");
                            throw null;
                        }
                        HtmlFormatter.setupCommentsCountDefault(fragment, viafouraContainerId, nativeCommentsIcon, amountOfComments, eventStoreAdapter, null, 48);
                        nativeCommentsIcon.setOnClickListener(
                                new net.sydalor.android.topstoriesfeed.HeaderClickAction(21, fragment, data));
                    }
                }
                return unit;
            }
            case 1: {
                String week = (String) obj;
                LinkedHashSet set = TopStoriesFragment.seenStoryIds;
                Intrinsics.checkNotNullParameter(week, "week");
                TopStoriesFragment fragment = this.fragment;
                // Choosing a section keeps the current editionId and passes it along with the new
                // section name.
                fragment.sectionName = week;
                TopStoriesFragment.fetchStories(fragment, week, fragment.editionId, false, false, fragment.getPlayerViewModel().getSessionStateFlow().getValue(), false, 44);
                return unit;
            }
            case 2: {
                String week = (String) obj;
                LinkedHashSet set = TopStoriesFragment.seenStoryIds;
                Intrinsics.checkNotNullParameter(week, "week");
                TopStoriesFragment fragment = this.fragment;
                fragment.sectionName = week;
                // Clears the edition and fetches with the second space-separated word of the
                // value; for example, "a b" gives "b". A non-empty value without a space makes
                // get(1) throw IndexOutOfBoundsException. An empty value fetches with an empty
                // section.
                fragment.editionId = "";
                TopStoriesFragment.fetchStories(fragment, week.length() > 0 ? StringsKt.split(week, new String[]{" "}, false, 0).get(1) : "", null, false, false, fragment.getPlayerViewModel().getSessionStateFlow().getValue(), false, 46);
                return unit;
            }
            case 3: {
                String voter = (String) obj;
                LinkedHashSet set = TopStoriesFragment.seenStoryIds;
                Intrinsics.checkNotNullParameter(voter, "voter");
                TopStoriesFragment fragment = this.fragment;
                // Mirrors the section case: stores the edition, clears the section, and fetches
                // with an empty section name.
                fragment.editionId = voter;
                fragment.sectionName = "";
                TopStoriesFragment.fetchStories(fragment, "", voter, false, false, fragment.getPlayerViewModel().getSessionStateFlow().getValue(), false, 44);
                return unit;
            }
            case 4: {
                TopNewsList topNewsList = (TopNewsList) obj;
                LinkedHashSet set = TopStoriesFragment.seenStoryIds;
                Intrinsics.checkNotNullParameter(topNewsList, "topNewsList");
                // Saving happens only when both the book and the MainActivity exist. The save
                // coroutine runs in the activity's lifecycle scope, not the fragment's.
                if (topStories.topNewsBook != null) {
                    MainActivity activity = topStories.mainActivity;
                    if (activity != null) {
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.lifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) TopStoriesFragment.saveTopNews(topStories, topNewsList));
                    }
                }
                return unit;
            }
            default: {
                NotificationData data = (NotificationData) obj;
                LinkedHashSet set = TopStoriesFragment.seenStoryIds;
                Intrinsics.checkNotNullParameter(data, "data");
                MainActivity activity = topStories.mainActivity;
                // With no MainActivity, the notification is dropped.
                if (activity != null) {
                    activity.openNotificationArticle(data);
                }
                return unit;
            }
        }
    }
}

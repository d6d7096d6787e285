/*
 * Bundles small top-stories callbacks as no-argument functions, picked by the action code given at
 * construction. Code 0 builds a view model factory and code 3 returns the player state. Every
 * other code has a side effect on the fragment and returns Unit. The instance keeps the fragment
 * and reads its fields and view models only when invoked.
 */
package net.sydalor.android.settings2;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.ui.topstories.TopStoriesFragment;

import java.util.LinkedHashSet;

import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import net.sydalor.android.listitems.PromptHeaderItem;
import net.sydalor.android.adapters.EventStoreAdapter;
import net.sydalor.android.lifecycle.LifecycleOwners;
import net.sydalor.android.viewbinding.FragmentPageBinding;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.video2.VideoViewModel;
import net.sydalor.android.factories.VideoViewModelFactory;
import net.sydalor.android.uikit.ActivityRestarter;
import net.sydalor.android.eq.SessionViewModel;
import net.sydalor.android.logging.LogTree;

public final class TopStoriesAction implements Function0 {

    public final int action;
    public final TopStoriesFragment fragment;

    public TopStoriesAction(TopStoriesFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        TopStoriesFragment fragment = this.fragment;
        switch (action) {
            case 0:
                // Resolves the lazy topNewsViewModel here and casts it to VideoViewModel. The cast
                // fails if the lazy holds another type.
                return new VideoViewModelFactory((VideoViewModel) fragment.topNewsViewModel.getValue());
            case 1: {
                LinkedHashSet set = TopStoriesFragment.seenStoryIds;
                fragment.updateNotificationBadge();
                return unit;
            }
            case 2:
                // Only sets the flag and returns. No scrolling happens in this call.
                fragment.scrollRestorePending = true;
                return unit;
            case 3: {
                LinkedHashSet set = TopStoriesFragment.seenStoryIds;
                return fragment.getPlayerViewModel().getPlayerState();
            }
            case 4:
                MainActivity activity = fragment.mainActivity;
                // With no MainActivity the restart is skipped without any message.
                if (activity != null) {
                    ActivityRestarter.restart(activity);
                }
                return unit;
            case 5: {
                LinkedHashSet set = TopStoriesFragment.seenStoryIds;
                // requireContext throws IllegalStateException if the fragment is detached. The new
                // header item gets an adapter built around this fragment.
                fragment.getAdapter().add(new PromptHeaderItem(fragment.requireContext(), new EventStoreAdapter(fragment)));
                return unit;
            }
            case 6: {
                LinkedHashSet set = TopStoriesFragment.seenStoryIds;
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.lifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new com.lansano.otpublishers.headless.cmp.api.l(fragment, null, 18));
                // The refresh control is enabled again only while the view binding still exists.
                // The scroll controller is cleared in either case.
                FragmentPageBinding binding = fragment.binding;
                if (binding != null) {
                    binding.refresh.setEnabled(true);
                }
                fragment.scrollController = null;
                return unit;
            }
            default: {
                LinkedHashSet set = TopStoriesFragment.seenStoryIds;
                SessionViewModel viewModel = fragment.getPlayerViewModel();
                LogTree logger = LogTree.logger;
                Object[] args = new Object[0];
                logger.getClass();
                LogTree.log(args);
                // Sets firstLoad on the player view model after logging and changes nothing else.
                viewModel.firstLoad = true;
                return unit;
            }
        }
    }
}

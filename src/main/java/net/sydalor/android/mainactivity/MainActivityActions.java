/*
 * Maps an integer index to one action on the main activity, packaged as a zero-argument function
 * for use as a callback. Indexes 0 and 1 log and run the web-view bridge's block. Indexes 2 and 4
 * reset the request counter, mark the activity initialized and go home. Indexes 3 and 5 count a
 * request and then send tags or ids. The rest reset a flag or flow (6, 12), sync bookmark settings
 * (7), refresh donation visibility (8), update the sign-out UI (10), refresh the terms state (11),
 * run a pending callback (13), or show login when it is hidden (any other index). All shared state
 * lives on the activity: requestCounter, isInitialized, the top stories fragment binding and
 * several view models.
 */
package net.sydalor.android.mainactivity;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.ui.topstories.TopStoriesFragment;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.bookmarksui.BookmarksViewModel;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.viewbinding.FragmentPageBinding;
import net.sydalor.android.flags.RemoteFlags;
import net.sydalor.android.logging.LogTree;
import kotlin.Unit;
import net.sydalor.android.sections.SectionsLoaded;
import net.sydalor.android.sections.SectionsViewModel;
import net.sydalor.android.views.UiUtils;
import net.sydalor.android.webview.AndroidWebViewBridge;
import androidx.navigation.NavController;

/**
 * One action per index; each one runs on the given activity and returns Unit.INSTANCE unless it yields a
 * value.
 */
public final class MainActivityActions implements kotlin.jvm.functions.Function0 {

    /**
     * Fixed at construction; out-of-range values, negatives included, fall to the default branch
     * that may open login.
     */
    public final int index;
    public final MainActivity activity;
    public MainActivityActions(MainActivity activity, int index) {

        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Shared return value for every index except 9.
        final Unit Z = Unit.INSTANCE;
        final MainActivity activity = this.activity;
        switch (index) {
            case 0 -> {
                Map shortcutPaths = MainActivity.shortcutPaths;
                LogTree tree = LogTree.tree;
                // Indexes 0 and 1 behave the same. A null bridge throws through Intrinsics.throwUninitializedPropertyAccessException, but a null
                // block is skipped.
                LogTree.log(new Object[0]);
                // The bridge is read from the activity each time the action runs, not captured at
                // construction, so a bridge set later is still found.
                final AndroidWebViewBridge bootstrap = activity.androidWebViewBridge;
                if (bootstrap != null) {
                    final Function0 bootstraper = bootstrap.logMessageBlock;
                    if (bootstraper != null) {
                        bootstraper.invoke();
                    }
                    return Z;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("androidWebViewBridge");
                    // Never reached, because Intrinsics.throwUninitializedPropertyAccessException throws first; this line only ends the branch for
                    // the compiler.
                    throw null;
                }
            }

            case 1 -> {
                Map shortcutPaths = MainActivity.shortcutPaths;
                LogTree tree = LogTree.tree;
                LogTree.log(new Object[0]);
                final AndroidWebViewBridge bootstrap = activity.androidWebViewBridge;
                if (bootstrap != null) {
                    final Function0 bootstraper = bootstrap.logMessageBlock;
                    if (bootstraper != null) {
                        bootstraper.invoke();
                    }
                    return Z;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("androidWebViewBridge");
                    throw null;
                }
            }

            case 2 -> {
                // Indexes 3 and 5 increment this same counter, and 2 and 4 set it back to 0.
                AtomicInteger counter = activity.requestCounter;
                Intrinsics.checkNotNullParameter(counter, "<this>");
                counter.set(0);
                // Setting this releases the splash screen, because
                // MainNavigationListener.shouldKeepOnScreen returns its negation.
                activity.isInitialized = true;
                // A null controller skips only the navigation home; the counter reset and
                // initialized flag have already taken effect.
                final NavController eventType = activity.getNavController();
                if (eventType != null) {
                    UiUtils.navigateHome(eventType);
                }
                return Z;
            }
            case 3 -> {
                // The increment happens before sendTags, so the counter is already raised while
                // tags are sent.
                activity.requestCounter.incrementAndGet();
                activity.sendTags();
                return Z;
            }
            // Same steps as index 2: counter to 0, initialized flag set, then navigation home when
            // a controller exists.
            case 4 -> {
                AtomicInteger counter = activity.requestCounter;

                Intrinsics.checkNotNullParameter(counter, "<this>");
                counter.set(0);
                activity.isInitialized = true;

                final NavController eventType = activity.getNavController();
                if (eventType != null) {
                    UiUtils.navigateHome(eventType);
                }
                return Z;
            }
            // Like index 3, the counter is raised before the send.
            case 5 -> {
                activity.requestCounter.incrementAndGet();
                activity.sendIds();
                return Z;
            }
            case 6 -> {
                activity.showNotificationsFlag.setValue(Boolean.FALSE);
                return Z;
            }
            case 7 -> {
                Map shortcutPaths = MainActivity.shortcutPaths;
                BookmarksViewModel.syncSettings(activity.bookmarksViewModel.getValue(), null, 1);
                return Z;
            }
            case 8 -> {
                Map shortcutPaths = MainActivity.shortcutPaths;
                // All three conditions must hold: sections are loaded, the remote donation flag is
                // exactly Boolean.TRUE (areEqual treats null as not equal), and a top stories
                // fragment exists.
                if (activity.sectionsViewModel.getValue().state.getValue() instanceof SectionsLoaded) {
                    if (Intrinsics.areEqual(RemoteFlags.getDonationEnabled(), Boolean.TRUE)) {
                        final TopStoriesFragment topStoriesFragment = activity.getTopStoriesFragment();
                        if (topStoriesFragment != null) {
                            TopStoriesFragment.updateDonationVisibility(topStoriesFragment);
                        }
                    }
                }
                return Z;
            }
            case 9 -> {
                // Index 9 returns the pending title, which may be null, instead of Unit.INSTANCE.
                return activity.pendingTitle;
            }
            case 10 -> {
                // The sign-in view is shown before the log call and the sign-out view is hidden
                // after it. Each step looks the fragment up again, so either step is skipped on
                // its own when the fragment or its binding is null.
                activity.resetTopNewsOverlay();
                activity.getMainViewModel().updateSignInState(false, false);
                TopStoriesFragment topStoriesFragment = activity.getTopStoriesFragment();
                if (topStoriesFragment != null) {
                    final FragmentPageBinding binding = topStoriesFragment.binding;
                    if (binding != null) {
                        UiUtils.show(binding.topStoriesSignIn);
                    }
                }
                LogTree tree = LogTree.tree;
                LogTree.log(new Object[0]);
                // The fragment is fetched again rather than reused, so this step sees whatever
                // fragment the activity holds now.
                topStoriesFragment = activity.getTopStoriesFragment();
                if (topStoriesFragment != null) {
                    final FragmentPageBinding binding = topStoriesFragment.binding;
                    if (binding != null) {
                        UiUtils.hide(binding.topStoriesSignOut);
                    }
                    return Z;
                } else
                    return Z;
            }
            case 11 -> {
                activity.resetTopNewsOverlay();
                // The terms state is true only when accepted holds Boolean.TRUE; false or null
                // both give false.
                activity.setTermsState(Intrinsics.areEqual(activity.getMainViewModel().termsState.accepted.getValue(), Boolean.TRUE));
                return Z;
            }
            case 12 -> {
                activity.termsFlow.setValue(null);
                return Z;
            }
            case 13 -> {
                // The callback is read fresh on each run; when it is null this index does nothing
                // and still returns Unit.
                final kotlin.jvm.functions.Function0 currentAction = activity.pendingCallback;
                if (currentAction != null) {
                    currentAction.invoke();
                }
                return Z;
            }
            default -> {
                // Login is opened only while isLoginVisible is false, so repeated calls while it
                // is visible do nothing, not even the overlay reset.
                if (!activity.isLoginVisible.getValue()) {
                    activity.resetTopNewsOverlay();
                    MainActivity.showLoginRegister(activity, null, 3);
                }
                return Z;
            }
        }
    }
}

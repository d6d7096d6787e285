/*
 * Drives the bottom navigation bar and the splash screen of the main activity. On selection or
 * reselection it first marks a tab's feature promotion as dismissed when that tab is the current
 * promote target. It then navigates to the tab's destination when the stored current screen
 * differs. Finally it posts a follow-up activity action to the root view: action 1 after
 * selection, action 0 after reselection. Selection also launches a StartupTask coroutine in the
 * activity's lifecycle scope with a per-tab code. The splash stays up until the activity's
 * isInitialized flag is set.
 */
package net.sydalor.android.mainactivity;

import android.view.MenuItem;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.firebase.featurepromote.FeaturePromoteTarget;
import com.torvalix.app.core.common.model.screen.CurrentScreen;
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook;

import io.paperdb.Paper;

import java.util.Map;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import net.sydalor.android.promote.FeaturePromoteManager;
import net.sydalor.android.navigation.NavigationActions;
import net.sydalor.android.sections.StartupTask;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.core.splashscreen.SplashScreen;
import com.google.android.material.navigation.NavigationBarView;
import com.torvalix.app.ui.topstories.TopStoriesFragment;
import net.sydalor.android.viewbinding.FragmentPageBinding;
import androidx.navigation.NavController;

public final class MainNavigationListener implements NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener, SplashScreen.KeepOnScreenCondition {

    /**
     * Every decision reads or writes state on this activity: the navigation controller, promote
     * manager, shouldShowTopNews and isInitialized.
     */
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Map shortcutPaths = MainActivity.shortcutPaths;
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // Read before any navigation, so the comparisons below use the screen stored before this
        // tap. A null result differs from every tab screen, so selection then always navigates.
        CurrentScreen current = CurrentScreenBook.INSTANCE.read();
        // Menu ids with no promote target give null and skip the dismissal step entirely.
        FeaturePromoteTarget dismissedBefore = MainActivity.tabForMenuId(menuItem.getItemId());
        if (dismissedBefore != null) {
            FeaturePromoteManager featurePromoteManager = activity.featurePromoteManager;
            // A missing manager throws through Intrinsics.throwUninitializedPropertyAccessException before any navigation takes place.
            if (featurePromoteManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("featurePromoteManager");
                throw null;
            }
            // Selecting the promoted tab dismisses its promotion
            if (featurePromoteManager.findTarget() == dismissedBefore) {
                final String tappedToken = dismissedBefore.getToken();
                Intrinsics.checkNotNullParameter(tappedToken, "token");
                // Written under one fixed key, so a later dismissal for another tab overwrites
                // this token.
                Paper.book().write("feature_promote_dismissed_token", tappedToken);
            }
        }
        // Ids outside the five tabs navigate nowhere but still post action 1 and return true.
        int id = menuItem.getItemId();
        if (id == R.id.navigation_top_news) {
            if (current != CurrentScreen.TOP_NEWS) {
                NavController navController = activity.getNavController();
                if (navController != null) {
                    NavigationActions.navigateToTopNews(navController);
                }

                // The task is launched even when the nav controller is null. Each tab passes its
                // own code: 11 top news, 12 sections, 13 videos, 14 explore, 15 settings.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupTask(activity, null, 11));
                // Clearing the flag means the first reselection of top news after this selection
                // will not scroll.
                activity.shouldShowTopNews = false;
            }
        } else if (id == R.id.navigation_sections) {
            if (current != CurrentScreen.SECTIONS) {
                NavController navController = activity.getNavController();
                if (navController != null) {
                    NavigationActions.navigateTo(navController, R.id.navigation_sections);
                }

                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupTask(activity, null, 12));
            }
        } else if (id == R.id.navigation_videos) {
            if (current != CurrentScreen.VIDEO) {
                NavController navController = activity.getNavController();
                if (navController != null) {
                    NavigationActions.navigateTo(navController, R.id.navigation_videos);
                }

                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupTask(activity, null, 13));
            }
        } else if (id == R.id.navigation_explore) {
            if (current != CurrentScreen.EXPLORE) {
                NavController navController = activity.getNavController();
                if (navController != null) {
                    NavigationActions.navigateToExplore(navController);
                }

                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupTask(activity, null, 14));
            }
        } else if (id == R.id.navigation_settings) {
            if (current != CurrentScreen.PREFERENCES) {
                NavController navController = activity.getNavController();
                if (navController != null) {
                    NavigationActions.navigateTo(navController, R.id.navigation_settings);
                }

                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupTask(activity, null, 15));
            }
        }

        // Posted to the root view, so action 1 runs on a later main-thread pass, after this
        // listener has returned.
        activity.getBinding().root.post(new ActivityActionRunnable(activity, 1));
        // Returning true lets the bar show the item as selected.
        return true;
    }

    /**
     * Reselecting the tab that is shown: the promotion of that tab is dismissed, a tab whose screen
     * was left (an article opened from it) is opened again, and on the home feed a second
     * reselection scrolls the list back to the top.
     */
    @Override
    public void onNavigationItemReselected(MenuItem item) {
        FeaturePromoteTarget forMenuId = MainActivity.tabForMenuId(item.getItemId());
        if (forMenuId != null) {
            FeaturePromoteManager promoteManager = activity.featurePromoteManager;
            if (promoteManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("featurePromoteManager");
                throw null;
            }
            if (promoteManager.findTarget() == forMenuId) {
                Paper.book().write("feature_promote_dismissed_token", forMenuId.getToken());
            }
        }
        // Unlike selection, a null stored screen skips all navigation and the scroll logic; only
        // the promote dismissal and the posted action 0 run.
        CurrentScreen read = CurrentScreenBook.INSTANCE.read();
        if (read != null) {
            int itemId = item.getItemId();
            if (itemId == R.id.navigation_top_news) {
                if (read != CurrentScreen.TOP_NEWS) {
                    NavController navController = activity.getNavController();
                    if (navController != null) {
                        NavigationActions.navigateToTopNews(navController);
                    }
                    // Leaving an article clears the flag so the next top news reselection will not
                    // scroll; coming from any other screen leaves the flag as it was.
                    if (read == CurrentScreen.ARTICLE) {
                        activity.shouldShowTopNews = false;
                    }
                } else {
                    // Example: select top news and the flag becomes false. Reselect once and
                    // nothing scrolls, but the flag becomes true. Reselect again and the list
                    // scrolls to position 0.
                    if (activity.shouldShowTopNews) {
                        TopStoriesFragment topStoriesFragment = activity.getTopStoriesFragment();
                        if (topStoriesFragment != null) {
                            FragmentPageBinding binding = topStoriesFragment.binding;
                            if (binding != null) {
                                binding.recycler.scrollToPosition(0);
                            }
                        }
                    }
                    // Set after the check, so the reselection that finds it false only arms the
                    // scroll for the next one.
                    activity.shouldShowTopNews = true;
                }
            } else if (itemId == R.id.navigation_sections) {
                if (read != CurrentScreen.SECTIONS) {
                    NavController navController = activity.getNavController();
                    if (navController != null) {
                        NavigationActions.navigateTo(navController, R.id.navigation_sections);
                    }
                }
            } else if (itemId == R.id.navigation_videos) {
                if (read != CurrentScreen.VIDEO) {
                    NavController navController = activity.getNavController();
                    if (navController != null) {
                        NavigationActions.navigateTo(navController, R.id.navigation_videos);
                    }
                }
            } else if (itemId == R.id.navigation_explore) {
                if (read != CurrentScreen.EXPLORE) {
                    NavController navController = activity.getNavController();
                    if (navController != null) {
                        NavigationActions.navigateToExplore(navController);
                    }
                }
            } else if (itemId == R.id.navigation_settings && read != CurrentScreen.PREFERENCES) {
                NavController navController = activity.getNavController();
                if (navController != null) {
                    NavigationActions.navigateTo(navController, R.id.navigation_settings);
                }
            }
        }
        // Action 0 is posted even when the stored screen is null.
        activity.getBinding().root.post(new ActivityActionRunnable(activity, 0));
    }

    @Override
    public boolean shouldKeepOnScreen() {
        // True while the activity is not yet initialized, which keeps the splash screen up;
        // MainActivityActions indexes 2 and 4 set the flag.
        return !activity.isInitialized;
    }
}

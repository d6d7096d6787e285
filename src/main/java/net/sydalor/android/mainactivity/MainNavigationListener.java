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
import net.sydalor.android.v9.x0;
import net.sydalor.android.xc.v;

/**
 * Bottom navigation handler; reselecting the current screen does not navigate again.
 */
public final class MainNavigationListener implements net.sydalor.android.f40.m, net.sydalor.android.f40.l, net.sydalor.android.f7.d {

    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean b(MenuItem menuItem) {
        Map shortcutPaths = MainActivity.shortcutPaths;
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        CurrentScreen current = CurrentScreenBook.INSTANCE.read();
        // A tab with no promotion gives null, which skips the dismissal step.
        FeaturePromoteTarget dismissedBefore = MainActivity.tabForMenuId(menuItem.getItemId());
        if (dismissedBefore != null) {
            FeaturePromoteManager featurePromoteManager = activity.featurePromoteManager;
            // A missing manager throws through Intrinsics.throwUninitializedPropertyAccessException before any navigation takes place.
            if (featurePromoteManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("featurePromoteManager");
                throw null;
            }
            // Selecting the promoted tab dismisses its promotion
            if (featurePromoteManager.currentTarget() == dismissedBefore) {
                final String tappedToken = dismissedBefore.getToken();
                Intrinsics.checkNotNullParameter(tappedToken, "token");
                // Writes the dismissed token to local storage so the promotion stays hidden later.
                Paper.book().write("feature_promote_dismissed_token", tappedToken);
            }
        }
        int id = menuItem.getItemId();
        if (id == R.id.navigation_top_news) {
            if (current != CurrentScreen.TOP_NEWS) {
                v navController = activity.getNavController();
                if (navController != null) {
                    NavigationActions.navigateToTopNews(navController);
                }

                // The StartupTask codes 11 to 15 each match one tab, so keep them paired with
                // their tabs.
                kotlinx.coroutines.BuildersKt.launch(x0.g(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupTask(activity, null, 11));
                activity.shouldShowTopNews = false;
            }
        } else if (id == R.id.navigation_sections) {
            if (current != CurrentScreen.SECTIONS) {
                v navController = activity.getNavController();
                if (navController != null) {
                    NavigationActions.navigateTo(navController, R.id.navigation_sections);
                }

                kotlinx.coroutines.BuildersKt.launch(x0.g(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupTask(activity, null, 12));
            }
        } else if (id == R.id.navigation_videos) {
            if (current != CurrentScreen.VIDEO) {
                v navController = activity.getNavController();
                if (navController != null) {
                    NavigationActions.navigateTo(navController, R.id.navigation_videos);
                }

                kotlinx.coroutines.BuildersKt.launch(x0.g(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupTask(activity, null, 13));
            }
        } else if (id == R.id.navigation_explore) {
            if (current != CurrentScreen.EXPLORE) {
                v navController = activity.getNavController();
                if (navController != null) {
                    NavigationActions.navigateToExplore(navController);
                }

                kotlinx.coroutines.BuildersKt.launch(x0.g(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupTask(activity, null, 14));
            }
        } else if (id == R.id.navigation_settings) {
            if (current != CurrentScreen.PREFERENCES) {
                v navController = activity.getNavController();
                if (navController != null) {
                    NavigationActions.navigateTo(navController, R.id.navigation_settings);
                }

                kotlinx.coroutines.BuildersKt.launch(x0.g(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupTask(activity, null, 15));
            }
        }

        // Posted so it runs after the selection is applied; the method always returns true to
        // accept the selection.
        activity.getBinding().root.post(new ActivityActionRunnable(activity, 1));
        return true;
    }

    @Override
    public boolean d() {
        // Returns true until the activity has been marked initialized.
        return !activity.isInitialized;
    }
}

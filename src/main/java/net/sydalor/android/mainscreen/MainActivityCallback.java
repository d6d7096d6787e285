/*
 * Routes several MainActivity events through one Function1; caseId chooses the handler and the
 * held activity supplies all state. Case 0 opens an article, case 2 opens a notification's
 * article, and case 3 starts one of two login flows. Cases 1 and 4 react to a connectivity flag
 * and read the activity's shared requestCounter to choose between two snackbars. The default case
 * runs stored callbacks, refreshes the main view model, and replaces the top stories offline bar
 * with its list. Each call returns Unit.
 */
package net.sydalor.android.mainscreen;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.notification.NotificationData;
import com.torvalix.app.ui.topstories.TopStoriesFragment;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.NoWhenBranchMatchedException;

import net.sydalor.android.mainactivity.MainActivityActions;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.articlefeed.ArticleSyncer;
import net.sydalor.android.articlefeed.PollingCoroutine;
import kotlinx.coroutines.BuildersKt;
import net.sydalor.android.auth.LoginAndShowIntent;
import net.sydalor.android.auth.LoginIntent;
import net.sydalor.android.auth.ShowLoginIntent;
import net.sydalor.android.callbacks.NavigationHelper;
import net.sydalor.android.logging.LogTree;
import kotlin.Unit;
import net.sydalor.android.uiutil.UiHelper;
import net.sydalor.android.viewbinding.FragmentPageBinding;
import net.sydalor.android.views.UiUtils;
import net.sydalor.android.views.ViewFinder;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of {@link MainActivity}; caseId selects which one this instance runs.
 */
public final class MainActivityCallback implements Function1 {
    /**
     * Values 0 to 4 pick their matching case; any other value runs the default handler.
     */
    public final int caseId;
    public final MainActivity $this;

    public MainActivityCallback(MainActivity mainActivity, int caseId) {
        this.caseId = caseId;
        this.$this = mainActivity;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.$this;
        switch (this.caseId) {
            case 0: {
                // A null article fails the check below with an exception before any navigation
                // happens.
                Article article = (Article) arg;
                Intrinsics.checkNotNullParameter(article, "article");
                NavigationHelper.openArticle(mainActivity, article, null, null, 6);
                return unit;
            }
            case 1: {
                // The cast unboxes the argument, so a null flag throws before anything runs.
                boolean connected = (Boolean) arg;
                Map map = MainActivity.shortcutPaths;
                if (connected) {
                    // The flag is set even when no nav controller is available and the home
                    // navigation is skipped.
                    mainActivity.isInitialized = true;
                    NavController navController = mainActivity.getNavController();
                    if (navController != null) {
                        UiUtils.navigateHome(navController);
                    }
                } else {
                    // This handler only reads the count with get() and never advances it.
                    AtomicInteger atomicInteger = mainActivity.requestCounter;
                    Intrinsics.checkNotNullParameter(atomicInteger, "<this>");
                    // After more than 3 counted requests the failure snackbar with its OK action is
                    // used; at 3 or fewer it shows the network retry snackbar instead. The
                    // retry actions differ by branch (2 or 3 here, 4 or 5 in case 4).
                    if (atomicInteger.get() > 3) {
                        MotionLayout motionLayout = mainActivity.getBinding().mainMl;
                        Intrinsics.checkNotNullExpressionValue(motionLayout, "mainMl");
                        UiHelper.showMigrationFailedSnackbar(motionLayout, new MainActivityActions(mainActivity, 2));
                    } else {
                        LogTree logger = net.sydalor.android.logging.LogTree.a;
                        Object[] args = new Object[0];
                        logger.getClass();
                        LogTree.O(args);
                        MotionLayout motionLayout2 = mainActivity.getBinding().mainMl;
                        Intrinsics.checkNotNullExpressionValue(motionLayout2, "mainMl");
                        UiHelper.showNetworkRetrySnackbar(motionLayout2, new MainActivityActions(mainActivity, 3));
                    }
                }
                return unit;
            }
            case 2: {
                NotificationData data = (NotificationData) arg;
                Map map2 = MainActivity.shortcutPaths;
                // As in case 0, a null payload throws here instead of reaching
                // openNotificationArticle.
                Intrinsics.checkNotNullParameter(data, "data");
                mainActivity.openNotificationArticle(data);
                return unit;
            }
            case 3: {
                LoginIntent intent = (LoginIntent) arg;
                Map map3 = MainActivity.shortcutPaths;
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Only the two LoginIntent subtypes are handled; any other subtype reaches the
                // NoWhenBranchMatchedException below.
                if (intent instanceof ShowLoginIntent) {
                    LogTree logger2 = net.sydalor.android.logging.LogTree.a;
                    String source = (String) intent.getExtras().get("source");
                    Object[] args2 = new Object[0];
                    logger2.getClass();
                    LogTree.e(args2);
                    // The extras' source value, cast to String, goes to showLogin with action 0.
                    // The other branch sends the same value to loginAndShow with action 1.
                    mainActivity.showLogin((String) intent.getExtras().get("source"), new MainActivityActions(mainActivity, 0));
                } else {
                    if (!(intent instanceof LoginAndShowIntent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    LogTree logger3 = net.sydalor.android.logging.LogTree.a;
                    String source2 = (String) intent.getExtras().get("source");
                    Object[] args3 = new Object[0];
                    logger3.getClass();
                    LogTree.e(args3);
                    mainActivity.loginAndShow((String) intent.getExtras().get("source"), new MainActivityActions(mainActivity, 1));
                }
                return unit;
            }
            case 4: {
                // As in case 1, a null flag throws when it is unboxed.
                boolean connected2 = (Boolean) arg;
                Map map4 = MainActivity.shortcutPaths;
                if (connected2) {
                    ArticleSyncer articleSyncer = mainActivity.bookmarkActions;
                    // An unset bookmarkActions throws here, so the throw null after it is never
                    // reached.
                    if (articleSyncer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bookmarkActions");
                        throw null;
                    }
                    // launch returns without waiting, so sendTags runs right after the polling
                    // coroutine is scheduled in the syncer's own scope, not after that coroutine
                    // finishes.
                    kotlinx.coroutines.BuildersKt.launch(articleSyncer.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PollingCoroutine(articleSyncer, null, 2));
                    mainActivity.sendTags();
                } else {
                    AtomicInteger atomicInteger2 = mainActivity.requestCounter;
                    Intrinsics.checkNotNullParameter(atomicInteger2, "<this>");
                    // Worked case: a count of 4 shows the failure snackbar, while a count of 3 or
                    // 0 shows the retry snackbar.
                    if (atomicInteger2.get() > 3) {
                        MotionLayout motionLayout3 = mainActivity.getBinding().mainMl;
                        Intrinsics.checkNotNullExpressionValue(motionLayout3, "mainMl");
                        UiHelper.showMigrationFailedSnackbar(motionLayout3, new MainActivityActions(mainActivity, 4));
                    } else {
                        LogTree logger4 = net.sydalor.android.logging.LogTree.a;
                        Object[] args4 = new Object[0];
                        logger4.getClass();
                        LogTree.O(args4);
                        MotionLayout motionLayout4 = mainActivity.getBinding().mainMl;
                        Intrinsics.checkNotNullExpressionValue(motionLayout4, "mainMl");
                        UiHelper.showNetworkRetrySnackbar(motionLayout4, new MainActivityActions(mainActivity, 5));
                    }
                }
                return unit;
            }
            default: {
                boolean shouldReset = (Boolean) arg;
                // The job callback is cleared before it is invoked, so it runs at most once per
                // assignment, even if invoking it leads back into this handler.
                kotlin.jvm.functions.Function0 jobCallback = mainActivity.pendingJobCallback;
                if (jobCallback != null) {
                    mainActivity.pendingJobCallback = null;
                    jobCallback.invoke();
                }
                // Unlike the job callback, this one is not cleared, so it runs on every
                // default-case call while it is set.
                kotlin.jvm.functions.Function0 callback = mainActivity.pendingCallback;
                if (callback != null) {
                    callback.invoke();
                }
                if (shouldReset) {
                    mainActivity.resetTopNewsOverlay();
                }
                // The refresh is requested on every call, whether or not the overlay was reset.
                mainActivity.getMainViewModel().refresh(true, false);
                // A missing fragment or a null binding skips the hide. The same checks guard the
                // show below, so without a view nothing on screen changes.
                TopStoriesFragment topStoriesFragment = mainActivity.getTopStoriesFragment();
                if (topStoriesFragment != null) {
                    FragmentPageBinding binding = topStoriesFragment.binding;
                    if (binding != null) {
                        ViewFinder.hide(binding.topStoriesOfflineBar);
                    }
                }
                LogTree logger5 = net.sydalor.android.logging.LogTree.a;
                Object[] args5 = new Object[0];
                logger5.getClass();
                LogTree.e(args5);
                // The fragment is looked up again rather than reused, and the list is shown only
                // after the offline bar has been hidden.
                TopStoriesFragment topStoriesFragment2 = mainActivity.getTopStoriesFragment();
                if (topStoriesFragment2 != null) {
                    FragmentPageBinding binding2 = topStoriesFragment2.binding;
                    if (binding2 != null) {
                        ViewFinder.show(binding2.recycler);
                    }
                }
                return unit;
            }
        }
    }
}

/*
 * Runs one of several startup steps for MainActivity, chosen by an index fixed at construction;
 * because the class is a suspend function of CoroutineScope, an instance can be passed straight to
 * a coroutine launch as its block. The steps either wait on the activity's pending state, run an
 * update check that leads to an update dialog or a settings sync and fragment refresh, collect
 * view model flows into MainActivityStartup handlers, repeat work while the activity is STARTED,
 * route pending navigation, or send analytics events. Step 8 builds a new StartupTask with index
 * 7, so the meaning of each index must stay stable.
 */
package net.sydalor.android.sections

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torvalix.app.activity.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mnn.Android.R
import net.sydalor.android.pageloader.AnalyticsTask
import net.sydalor.android.pageloader.UpdateCheckTask
import net.sydalor.android.rate.DismissClickListener
import net.sydalor.android.rate.StoreClickListener
import net.sydalor.android.rate.VersionChecker
import net.sydalor.android.fu.UpdateCheckResult
import net.sydalor.android.actions.SuspendActionRunner
import net.sydalor.android.session.AppUtils
import net.sydalor.android.logging.LogTree
import net.sydalor.android.mainactivity.ActivityActionRunnable
import net.sydalor.android.mainactivity.MainActivityStartup
import net.sydalor.android.mainactivity.NoInternetCoroutine
import net.sydalor.android.mainactivity.runLambda
import net.sydalor.android.adsignals.NativoViewSignals
import net.sydalor.android.appconfig.AppConfigHolder

/**
 * One of [MainActivity]'s startup coroutine steps, chosen by [stateIndex].
 */
class StartupTask(
    private val activity: MainActivity,
    private val stateIndex: Int
) : suspend (CoroutineScope) -> Unit {
    /** As the launch calls of the Java steps create it. */
    constructor(activity: MainActivity, completion: Continuation<*>?, stateIndex: Int) : this(activity, stateIndex)

    /**
     * The given scope is ignored, so launching the task and calling run directly behave the same.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Indices 0, 2 and any index not listed all do the same thing: await the activity's
        // pending state.
        when (stateIndex) {
            0 -> {
                activity.awaitPendingState()
            }
            1 -> {
                withContext(Dispatchers.Main) { runLambda(NoInternetCoroutine(activity, null, 1)) }
            }
            2 -> {
                activity.awaitPendingState()
            }
            3 -> {
                val context = activity.applicationContext
                // The update check runs as the block of withContext on the IO dispatcher, and its
                // result is cast, so a result of any other type throws ClassCastException here.
                val versionCheckResult = withContext(Dispatchers.IO, UpdateCheckTask(context, null, 1)) as UpdateCheckResult
                if (versionCheckResult.updateAvailable) {
                    val message = versionCheckResult.message
                    val storeUrl = versionCheckResult.storeUrl

                    // Only one update dialog is shown at a time
                    val dialog = VersionChecker.dialog
                    // A stored dialog that has since been dismissed counts as absent and gets
                    // replaced by a new one.
                    if (dialog == null || !dialog.isShowing()) {
                        // This shared config flag decides both whether the dialog can be cancelled
                        // and whether a "later" button is added.
                        val forceUpdate = AppConfigHolder.config.android.forceUpdate

                        // When the activity is finishing, no dialog is built and
                        // VersionChecker.dialog keeps its old value.
                        if (activity.isFinishing() == false) {
                            val builder = AlertDialog.Builder(activity)
                                .setTitle(activity.getString(R.string.update_required))

                            builder.apply {
                                // A null message from the check falls back to the generic
                                // force-update text.
                                setMessage(message ?: activity.getString(R.string.force_update_message))
                                // When forceUpdate is true, the dialog cannot be cancelled and
                                // offers only the update button.
                                setCancelable(!forceUpdate)
                                setPositiveButton(activity.getString(R.string.update), StoreClickListener(activity, storeUrl))
                            }
                            if (!forceUpdate) {
                                builder.setNegativeButton(R.string.later, DismissClickListener())
                            }
                            val updateDialog = builder.create()
                            updateDialog.show()
                            // The dialog is stored after it is shown, so the check above sees it
                            // as showing on the next run.
                            VersionChecker.dialog = updateDialog
                        }
                    }
                } else {
                    // This branch runs only when no update is available.
                    activity.bookmarksViewModel.value.syncSettings()
                    val someFragment = activity.findTopStoriesFragment()
                    if (someFragment != null) {
                        LogTree.logger.log()
                        if (someFragment.refreshPending) {
                            // isPro is false both when isProState holds false and when it holds
                            // null.
                            val isPro = activity.mainViewModel.isProState.value == true
                            // The refresh runs in the fragment's own lifecycleScope, so it is
                            // cancelled with the fragment rather than with this step.
                            someFragment.lifecycleScope.launch { SuspendActionRunner(2, someFragment, null, isPro)(this) }
                        }
                    }
                }

                // Both branches reach this point; ActivityActionRunnable 6 is posted to the UI
                // thread only after the pending state has been awaited.
                activity.awaitPendingState()
                activity.runOnUiThread(ActivityActionRunnable(activity, 6))
            }
            4 -> {
                val connected = activity.mainViewModel.connectionState
                // collect suspends for as long as the flow keeps emitting, so steps 4 to 7 run
                // until their coroutine is cancelled; handlers 0 to 3 belong to steps 4 to 7 in
                // order.
                connected.collect(MainActivityStartup(activity, 0))
            }
            5 -> {
                val appStatusState = activity.mainViewModel.isProState
                appStatusState.collect(MainActivityStartup(activity, 1))
            }
            6 -> {
                activity.mainViewModel.isProState.collect(MainActivityStartup(activity, 2))
            }
            7 -> {
                val somePrefs = activity.sectionsViewModel.value
                somePrefs.preferencesFlow.collect(MainActivityStartup(activity, 3))
            }
            8 -> {
                // repeatOnLifecycle starts step 7's collection each time the activity reaches
                // STARTED and cancels it when the activity drops below that state.
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    StartupTask(activity, 7).run()
                }
            }
            9 -> {
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) { runLambda(NoInternetCoroutine(activity, null, 0)) }
            }
            10 -> {
                delay(300)

                val deepLinkUri = MainActivity.getDeepLinkUri(activity.intent)
                // Either a deep-link URI or a pending article with a non-empty URL marks pending
                // navigation; postValue can be called from any thread, and both checks may post
                // true.
                if (deepLinkUri != null) {
                    activity.topNewsViewModel.hasPendingNavigation.postValue(true)
                }
                val currentArticle = AppUtils.currentArticle
                if (currentArticle != null && currentArticle.url.isNotEmpty()) {
                    activity.topNewsViewModel.hasPendingNavigation.postValue(true)
                }
                val cached = AppUtils.currentArticle
                if ((cached != null)) {
                    // The pending article is cleared before it is acted on, so it is handled only
                    // once; an empty URL leads to top news instead of opening an article.
                    AppUtils.currentArticle = null;
                    if (cached.url.isEmpty()) {
                        activity.navigateToRoot = true
                        activity.navController?.let {
                            NativoViewSignals.navigateToTopNews(it)
                        }
                    } else {
                        activity.openArticle(cached, null, null, true)
                    }
                }
            }
            11 -> {
                // Steps 11 to 15 each send one "Main Navigation" event and differ only in the tab
                // label.
                activity.analyticsManager.sendAdEvent("Main Navigation", "Top News", "");
            }
            12 -> {
                activity.analyticsManager.sendAdEvent("Main Navigation", "Sections", "");
            }

            13 -> {
                activity.analyticsManager.sendAdEvent("Main Navigation", "Videos", "");
            }
            14 -> {
                activity.analyticsManager.sendAdEvent("Main Navigation", "Explore", "");
            }
            15 -> {
                activity.analyticsManager.sendAdEvent("Main Navigation", "Settings", "");
            }
            16 -> {
                val coroutineAnalyticsManager = activity.analyticsManager
                // AnalyticsTask 19 runs as the block, with the analytics manager's coroutineScope
                // value passed as the context argument.
                withContext(coroutineAnalyticsManager.coroutineScope, AnalyticsTask(coroutineAnalyticsManager, null, 19))
            }
            else -> {
                activity.awaitPendingState()
            }
        }
    }

}

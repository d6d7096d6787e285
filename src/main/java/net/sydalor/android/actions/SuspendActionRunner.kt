/*
 * Runs one of four unrelated suspend tasks, picked by an integer kind, against an untyped input,
 * so one callable object can serve as a coroutine body for each. invoke casts the input to the
 * type its branch expects, so kind and input must match. The shared enabled flag steers every
 * branch: the copy, the alert toggle and its storage step, the top stories display and the
 * bookmark job.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.actions

import androidx.compose.foundation.text.selection.TextFieldSelectionManager as TextSelectionManager
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.ui.topstories.TopStoriesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.android.analytics.AnalyticsNames
import net.sydalor.android.alerts.AlertsUiState
import net.sydalor.android.logging.LogTree
import net.sydalor.android.notifications.NotificationSettingsViewModel
import net.sydalor.android.platform.AppJobs
import net.sydalor.android.result.SuccessResult
import net.sydalor.android.storage2.StorageMigration
import net.sydalor.android.mainactivity.NoInternetCoroutine
import net.sydalor.android.adsignals.NativoViewSignals

/** Runs one of several coroutine actions, chosen by [kind], on [input]. */
class SuspendActionRunner(val kind: Int, val input: Any?, val enabled: Boolean) : suspend (CoroutineScope) -> Any? {

    /**
     * Fixes kind at 1, so this form always routes to the notification settings branch.
     */
    internal constructor(enabled: Boolean, vm: NotificationSettingsViewModel) : this(1, vm, enabled)

    /**
     * The start-up steps' form, with the continuation slot of a suspend lambda (always null).
     */
    constructor(kind: Int, input: Any?, continuation: kotlin.coroutines.Continuation<*>?, enabled: Boolean) : this(kind, input, enabled)

    /**
     * Any kind other than 0 to 2 reaches the bookmark check with a nullable Boolean input; for
     * example, kind 0 with a fragment input throws ClassCastException at the cast.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> runSectionUpdate(input as TextSelectionManager)
        1 -> runNotificationSettings(input as NotificationSettingsViewModel)
        2 -> runTopStories(input as TopStoriesFragment)
        else -> runBookmarkCheck(input as Boolean?)
    }

    private suspend fun runSectionUpdate(sectionName: TextSelectionManager): Any? {
        // The text field's copy: the selected text goes to the clipboard, and the selection
        // collapses to its end when enabled.
        sectionName.copy(enabled)
        return Unit
    }

    private suspend fun runNotificationSettings(vm: NotificationSettingsViewModel): Any? {
        LogTree.debug()
        // Categories are updated first so the SuccessResult built next carries the new list.
        vm.categories = AlertsUiState.copy(vm.categories, enabled, null, 2)
        val newState = SuccessResult(vm.categories, null, false)
        vm.uiState.value = newState
        if (enabled) {
            // The two branches differ only in the last argument to StorageMigration, and
            // withContext suspends until the IO work ends.
            withContext(Dispatchers.IO, StorageMigration(2, null, 4) as suspend CoroutineScope.() -> Any?)
        } else {
            withContext(Dispatchers.IO, StorageMigration(2, null, 3) as suspend CoroutineScope.() -> Any?)
        }
        // Sent only after the storage step finishes.
        vm.analyticsManager.sendAdEvent("Push Alerts", if (enabled) "Enabled" else "Disabled", AnalyticsNames.settingsScreen)
        return Unit
    }

    private suspend fun runTopStories(fragment: TopStoriesFragment): Any? {
        val cached = fragment.topNewsBook
        val sections = cached.load()
        val stories = sections.list
        // With no MainActivity the run ends here, after the cache has already been loaded.
        val activity = fragment.activity as? MainActivity ?: return Unit
        LogTree.debug("[OFFLINE_ARCH]", !activity.isOnline, !stories.isEmpty())
        // The no-internet screen appears only when offline with an empty cache; offline with
        // cached stories still shows them.
        if (!activity.isOnline && stories.isEmpty()) {
            withContext(Dispatchers.Main, NoInternetCoroutine(activity, null, 1) as suspend CoroutineScope.() -> Any?)
        } else {
            val viewModel = fragment.viewModel()
            val restoring = viewModel.pendingScrollRestore
            if (restoring) {
                LogTree.debug()
            }
            // Cleared after reading, so a pending restore is used by one run only.
            viewModel.pendingScrollRestore = false
            LogTree.debug("[Scroll Position]", fragment.viewModel().hasSavedPosition, restoring)
            fragment.viewModel()
            LogTree.debug()
            val isShortList = NativoViewSignals.itemCount(fragment.binding().recycler) <= 1
            // A saved position is used only when not restoring: restoring false and
            // hasSavedPosition true give true; zero or one recycler items counts as short.
            TopStoriesFragment.showStories(fragment, null, null, !restoring && fragment.viewModel().hasSavedPosition, isShortList, enabled, restoring, 3)
        }
        return Unit
    }

    private suspend fun runBookmarkCheck(flag: Boolean?): Any? {
        try {
            // The job runs only for flag true with enabled false; null or false does nothing.
            if (flag == true) {
                if (!enabled) {
                    AppJobs.execute()
                }
            }
        } catch (e: Throwable) {
            // Any Throwable is logged and swallowed, so the result is Unit either way.
            LogTree.error()
        }
        return Unit
    }
}

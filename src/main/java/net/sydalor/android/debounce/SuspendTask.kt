/*
 * Implements a suspend function object whose invoke runs one of several fixed blocks chosen by the
 * variant. Variants 0 and 3 turn a numeric input into a Boolean, and variant 8 returns a value
 * read from the state store. The others run side effects such as syncing, delays, event posts or
 * popup work, and then return Unit. The input is read only by variants 0 and 3.
 */
package net.sydalor.android.debounce

import com.torvalix.app.core.libs.onesignal.utils.ScreenView
import net.sydalor.android.adapters.CancellationAction
import net.sydalor.android.ko.AppCheckTokenProvider
import net.sydalor.android.background.BackgroundTask
import net.sydalor.android.callbacks5.ContinuationCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import net.sydalor.android.donation.DonationPromptTracker
import net.sydalor.android.entrypoints.EntryPoints
import net.sydalor.android.events.EventHub
import net.sydalor.android.listeners.registerListener
import net.sydalor.android.popup.PopupTask
import net.sydalor.android.scheduling.IoDispatcher
import net.sydalor.android.store.StateStore
import net.sydalor.android.sync.syncManager
import net.sydalor.android.tasks.runPendingWork

// Several suspend blocks share this class; the variant selects the one that runs.
class SuspendTask(private val variant: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(input: Any?): Any? {
        when (variant) {
            // The input must be a Number, otherwise the cast throws. For example, 3 gives true,
            // while 0 and -2 give false.
            0 -> return (input as Number).toInt() > 0
            1 -> syncManager().sync()
            2 -> runPendingWork()
            3 -> return (input as Number).toInt() == 0
            4 -> delay(500L)
            // Suspends until the continuation is resumed; whatever it resumes with is discarded
            // and Unit is returned.
            5 -> suspendCancellableCoroutine<Any?> { continuation ->
                // The listener is removed again when the waiting coroutine is cancelled.
                val unregister = registerListener(ContinuationCallback(continuation, 1))
                continuation.invokeOnCancellation(CancellationAction(unregister, 5))
            }
            6 -> {
                delay(200L)
                EventHub.getDefault().post(EntryPoints.refreshEvent())
            }
            7 -> DonationPromptTracker.refresh()
            // Suspends until the store's state emits a value accepted by the given condition, and
            // returns that value.
            8 -> return StateStore.state.first(PopupTask(2, null, 2))
            9 -> {
                // The check runs on the IO dispatcher; when it yields false, both tracking and the
                // popup work are skipped.
                val shouldShow = withContext(IoDispatcher, BackgroundTask(2, null, 5)) as Boolean
                if (!shouldShow) {
                    return Unit
                }
                // Runs only after the check passes, and before the popup work starts.
                DonationPromptTracker.trackScreenView(ScreenView.NOTIFICATION_POP_UP)
                withContext(IoDispatcher, PopupTask(false, null))
            }
            10 -> {
                delay(200L)
                EventHub.getDefault().post(EntryPoints.refreshEvent())
            }
            else -> AppCheckTokenProvider.fetchToken(false)
        }
        // Every branch that does not return early ends here with Unit.
        return Unit
    }
}

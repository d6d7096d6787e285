/*
 * Collects the activity's video state flow into a SuspendDispatcher built from the handler and
 * activity. Variant 0 collects directly. Any other variant wraps a variant-0 collector in
 * repeatOnLifecycle, which restarts collection each time the activity reaches STARTED and cancels
 * it when the activity falls below.
 */
package net.sydalor.android.mainactivity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torvalix.app.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.coroutines.SuspendDispatcher

class MainActivityCollector(
    private val activity: MainActivity,
    private val handler: BackPressCallback,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // Collection suspends here until the flow completes or the calling coroutine is
                // cancelled.
                activity.videoState.state.collect(
                    SuspendDispatcher(
                        16,
                        handler,
                        activity
                    )
                )
            }

            else -> {
                // Collects the video state only while the activity is at least started.
                activity.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    MainActivityCollector(activity, handler, 0)
                )
            }
        }
    }
}

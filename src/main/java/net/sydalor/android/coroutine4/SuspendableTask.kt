package net.sydalor.android.coroutine4

import com.torvalix.app.core.common.model.analytics.GtmModule
import com.torvalix.app.ui.topstories.TopStoriesFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Work the feed's views launch on the fragment's scope; [kind] picks it. Kind 24 reports a module
 * of the top stories as seen once it stayed on screen: the job is cancelled
 * (TargetWrapper.releaseGtmModule) when the module leaves the screen first.
 */
class SuspendableTask(
    private val id: String,
    private val module: GtmModule,
    private val fragment: TopStoriesFragment,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            24 -> {
                delay(MODULE_SEEN_DELAY_MS)
                TopStoriesFragment.seenStoryIds.add(id)
                fragment.analyticsManager.sendGtmModule(module)
            }
        }
    }

    private companion object {
        /** How long a module has to stay on screen to count as seen. */
        const val MODULE_SEEN_DELAY_MS = 1000L
    }
}

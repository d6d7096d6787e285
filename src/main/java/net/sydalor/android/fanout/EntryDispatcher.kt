/*
 * Forwards four optional strings through this dispatcher's trackers. dispatchEntries recurses into
 * nested dispatchers, and notifyBridges hands the strings to bridge trackers. Both return early
 * when the shared targeting guard fails, and both skip entries whose predicate returns false.
 */
package net.sydalor.android.fanout

import kotlinx.coroutines.withContext
import net.sydalor.android.routing.NavigationTarget
import net.sydalor.android.tracking.BridgeTracker

suspend fun AnalyticsDispatcher.dispatchEntries(first: String?, second: String?, third: String?, fourth: String?) {
        // The guard is checked on the companion, not per instance, so each nested level checks it
        // again.
        val shouldPass = AnalyticsDispatcher.checkTargetingGuard()
        if (shouldPass.not()) { return }
        this.trackers
            .filter { (_, _, predicate) -> predicate() }
            .mapNotNull { (_, trackerTarget, _) ->
                (trackerTarget as? NavigationTarget)
            }
            .forEach {
                // Each NavigationTarget in the list must also be an AnalyticsDispatcher, since
                // this cast is unchecked. The depth of nesting sets the depth of recursion.
                val dispatcher = it as AnalyticsDispatcher
                // each nested dispatcher fans out on its own context
                withContext(dispatcher.coroutineScope) {
                    dispatcher.dispatchEntries(first, second, third, fourth)
                }
            }
}
internal suspend fun AnalyticsDispatcher.notifyBridges(first: String?, second: String?, third: String?, fourth: String?) {
        val shouldPass = AnalyticsDispatcher.checkTargetingGuard()
        if (shouldPass.not()) { return }
        this.trackers
            .filter { (_, _, predicate) -> predicate() }
            .mapNotNull { (_, trackerTarget, _) ->
                (trackerTarget as? BridgeTracker)
            }.forEach {
                // All four arguments pass through unchanged, nulls included.
                it.trackBridgeEvent(first, second, third, fourth)
            }
}

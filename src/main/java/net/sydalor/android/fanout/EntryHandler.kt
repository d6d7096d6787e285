/*
 * Passes two optional strings to each EntryTracker whose predicate returns true, and does nothing
 * when the targeting guard fails.
 */
package net.sydalor.android.fanout

import net.sydalor.android.tracking.EntryTracker

suspend fun AnalyticsDispatcher.handleEntries(first: String?, second: String?) {
        val shouldPass = AnalyticsDispatcher.checkTargetingGuard()
        if (shouldPass.not()) { return }
        this.trackers
            .filter { (_, _, predicate) -> predicate() }
            .mapNotNull { (_, trackerTarget, _) ->
                (trackerTarget as? EntryTracker)
            }.forEach {
                it.trackEntry(first, second)
            }
}

/*
 * Sends three optional strings as an ad event to each nested dispatcher whose predicate holds,
 * once the targeting guard passes. Unlike dispatchEntries, it never calls itself.
 */
package net.sydalor.android.fanout

import net.sydalor.android.routing.NavigationTarget

internal suspend fun AnalyticsDispatcher.notifyEntries(first: String?, second: String?, third: String?) {
        val shouldPass = AnalyticsDispatcher.checkTargetingGuard()
        if (shouldPass.not()) { return }
        this.trackers
            .filter { (_, _, predicate) -> predicate() }
            .mapNotNull { (_, trackerTarget, _) ->
                (trackerTarget as? NavigationTarget)
            }.forEach {
                (it as AnalyticsDispatcher).sendAdEvent(first, second, third)
            }
}

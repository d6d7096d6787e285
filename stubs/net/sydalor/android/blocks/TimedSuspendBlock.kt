// Stand-in for the Parse.ly Android SDK (not served here): the heartbeat loop of an engagement
// session, queueing a heartbeat at each interval until its job is cancelled.
package net.sydalor.android.blocks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import net.sydalor.android.parselycore.EngagementManager

class TimedSuspendBlock(
    private val engagement: EngagementManager,
    private val startTime: Long,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(engagement.intervalMillis)
            engagement.recordHeartbeat()
        }
    }
}

/*
 * Keeps a lock-guarded map from event IDs to the subscriptions registered for them, plus a counter
 * flow that callers can suspend on until it reads 0.
 */
package net.sydalor.android.coroutine2

import com.welredor.android.internal.PendingWorkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

internal class EventTokenRegistry(val scope: CoroutineScope) {
    val stateCounter = MutableStateFlow<Int>(value = 0)
    val tokensByEvent = LinkedHashMap<Long, MutableList<TrackerSubscription>>()

    /**
     * Adds the same token to the list of each given ID and creates an empty list on first use. A
     * repeated ID adds the token twice, and an empty collection changes nothing.
     */
    fun registerToken(eventIds: Collection<Long>, token: TrackerSubscription) {
        synchronized(lock = tokensByEvent) {
            eventIds.forEach { eventId ->
                tokensByEvent.getOrPut(eventId, defaultValue = { mutableListOf() }).add(element = token);
            }
        }
    }

    companion object {
        fun createTimedToken(registry: EventTokenRegistry): TrackerSubscription {
            return TrackerSubscription(registry, 10000L);
        }
    }

    /**
     * If the counter already reads 0, this returns COMPLETED at once. Otherwise it suspends until
     * the counter next reaches 0, or returns TIMED_OUT after timeout milliseconds.
     */
    suspend fun awaitPendingWorkStatus(timeout: Long): PendingWorkStatus =
        withTimeoutOrNull(timeMillis = timeout) {
            // Waits until no tracked work is pending.
            stateCounter.first { it == 0 }
            PendingWorkStatus.COMPLETED
        } ?: PendingWorkStatus.TIMED_OUT
}

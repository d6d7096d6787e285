/*
 * Applies one tracker subscription change to the shared config. update reads the current events
 * value, adds or removes the tracker, and emits the result.
 */
package net.sydalor.android.tracking

import com.welredor.android.event.TrackerType

internal class TrackerSubscriptionUpdate(
    private val store: SharedConfigState,
    private val tracker: TrackerType,
    private val event: Event,
) {

    suspend fun update() {
        val currentList = store.eventsFlow.value
        store.eventsFlow.emit(
            when (event) {
                Event.On -> currentList + tracker
                Event.Off -> currentList - tracker
            },
        )
    }

    enum class Event {
        On, Off
    }
}

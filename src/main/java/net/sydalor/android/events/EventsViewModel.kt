package net.sydalor.android.events

import androidx.lifecycle.ViewModel
import net.sydalor.android.eventstore.EventStoreAdapter
import net.sydalor.android.fanout.AnalyticsDispatcher

/**
 * The events screens' view model: the events store and the analytics the screens report to.
 */
class EventsViewModel(
    @JvmField val eventStore: EventStoreAdapter,
    @JvmField val analyticsManager: AnalyticsDispatcher,
) : ViewModel()

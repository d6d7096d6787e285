package net.sydalor.android.eventstore

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The events store as the events view model reaches it; its reads and writes run on [dispatcher].
 */
class EventStoreAdapter(@JvmField val dispatcher: CoroutineDispatcher)

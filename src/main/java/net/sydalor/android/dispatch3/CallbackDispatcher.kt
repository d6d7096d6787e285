package net.sydalor.android.dispatch3

import kotlinx.coroutines.flow.FlowCollector
import net.sydalor.android.articlefeed.ArticleSyncer

/** Collects a flow for [owner]; [kind] says what each value means to it. */
class CallbackDispatcher(private val owner: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // An account event: the feed syncer restarts its sync if the session changed.
            6 -> (owner as ArticleSyncer).onSessionChanged()
        }
    }
}

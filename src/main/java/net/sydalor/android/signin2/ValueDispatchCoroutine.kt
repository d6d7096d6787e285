/*
 * Wraps two suspend steps as callable objects: ValueDispatchCoroutine stores a fetched count into
 * a shared IntRef, dispatches its value and may post an Event; DataSendCoroutine forwards text to
 * the source's service along with its fixed fields.
 */
package net.sydalor.android.signin2

import kotlin.jvm.internal.Ref
import net.sydalor.android.data.DataSource
import net.sydalor.android.events.Dispatcher
import net.sydalor.android.events.Event
import net.sydalor.android.events.Repo

class ValueDispatchCoroutine(
    // Shared counter that receives the fetched count.
    private val count: Ref.IntRef,
    private val repo: Repo,
    private val value: Any?,
    private val postEvent: Boolean,
) {
    suspend operator fun invoke(dispatcher: Dispatcher) {
        // The count is stored before dispatching, so the ref holds the new count even when no
        // event is posted.
        count.element = repo.handle().fetchCount()
        dispatcher.dispatch(value)
        if (postEvent) {
            // The event carries the value, its hashCode and the count stored above; a null value
            // gets hash 0.
            repo.events.post(Event(value, value?.hashCode() ?: 0, count.element))
        }
    }
}

class DataSendCoroutine(
    private val source: DataSource,
    private val name: String,
    private val enabled: Boolean,
    private val detail: String,
    private val note: String,
) {
    suspend operator fun invoke(text: String): Any? =
        source.service.send(name, enabled, text, null, detail, note)
}

package net.sydalor.android.signin2

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import androidx.compose.material3.SheetState
import net.sydalor.android.data.DataSource
import net.sydalor.android.events.Dispatcher
import net.sydalor.android.events.Event
import net.sydalor.android.events.Repo

class PlaybackCaptionsCoroutine(
    private val captionsEnabled: Boolean,
    private val flag: MutableState<Boolean>,
    private val sheetState: SheetState,
    private val holder: SheetStateHolder2,
    private val onFinished: MutableState<() -> Unit>,
    private val pending: MutableState<Boolean>,
) {
    /**
     * With captions enabled, the sheet is shown and onFinished runs only when holder.isVisible is
     * true; otherwise it is hidden. With captions disabled, it is always shown, then pending and
     * isVisible are cleared.
     */
    suspend operator fun invoke() {
        if (captionsEnabled) {
            if (holder.isVisible.value) {
                flag.value = true
                sheetState.show()
                // Runs only after show() returns, so a cancelled show skips the callback.
                onFinished.value.invoke()
            } else {
                sheetState.hide()
            }
        } else {
            flag.value = true
            sheetState.show()
            pending.value = false
            holder.isVisible.value = false
        }
    }
}

class ValueDispatchCoroutine(
    // Shared counter that receives the fetched count.
    private val count: Ref.IntRef,
    private val repo: Repo,
    private val value: Any?,
    private val postEvent: Boolean,
) {
    suspend operator fun invoke(dispatcher: Dispatcher) {
        // The count is stored before dispatching, so anything reading the shared counter during or
        // after dispatch sees the fresh value.
        count.element = repo.handle().fetchCount()
        dispatcher.dispatch(value)
        if (postEvent) {
            // A null value posts hash 0; the event carries the count fetched above.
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
    /**
     * The fourth argument is always passed as null; the result is returned unchanged.
     */
    suspend operator fun invoke(text: String): Any? =
        source.service.send(name, enabled, text, null, detail, note)
}

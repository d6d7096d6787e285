package net.sydalor.android.signin2

import androidx.compose.runtime.MutableState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class PlaybackCaptionsCoroutine(
    private val captionsEnabled: Boolean,
    private val flag: MutableState<Boolean>,
    private val sheetState: SheetState,
    private val holder: SheetStateHolder2,
    private val onFinished: MutableState<() -> Unit>,
    private val pending: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The sheet content's form, with the continuation slot of a suspend lambda (always null).
     */
    constructor(
        captionsEnabled: Boolean,
        flag: MutableState<Boolean>,
        sheetState: SheetState,
        holder: SheetStateHolder2,
        onFinished: MutableState<() -> Unit>,
        pending: MutableState<Boolean>,
        continuation: Continuation<*>?,
    ) : this(captionsEnabled, flag, sheetState, holder, onFinished, pending)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * With captions enabled, the sheet is hidden and onFinished runs only when holder.isVisible
     * (a dismissal was asked for) is true; otherwise it is shown. With captions disabled, it is
     * always hidden, then pending and isVisible are cleared.
     */
    suspend operator fun invoke() {
        if (captionsEnabled) {
            if (holder.isVisible.value == true) {
                flag.value = true
                sheetState.hide()
                // Runs only after hide() returns, so a cancelled hide skips the callback.
                onFinished.value.invoke()
            } else {
                sheetState.show()
            }
        } else {
            flag.value = true
            sheetState.hide()
            pending.value = false
            holder.isVisible.value = false
        }
    }
}

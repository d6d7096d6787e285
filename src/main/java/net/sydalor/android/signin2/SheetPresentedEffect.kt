package net.sydalor.android.signin2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The sign-in sheet's kind of pageloader/TaskSuspendLambda (26), where the obfuscated build had
 * merged it with many others; the constructor keeps the merged class's shape: [execute] is the
 * state holding the current onPresented callback, [invoke] the sheet state.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetPresentedEffect(
    private val execute: Any?,
    private val invoke: Any?,
    continuation: Continuation<*>?,
    private val getResult: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val s5 = invoke as SheetState
        // Waits until the sheet's snapshot flow first reports it visible, then runs the function
        // the state holds at that moment.
        snapshotFlow { s5.isVisible }.first { it }
        ((execute as State<*>).value as Function0<*>).invoke()
    }
}

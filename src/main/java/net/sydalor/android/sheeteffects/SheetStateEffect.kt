package net.sydalor.android.sheeteffects

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlin.coroutines.Continuation

/**
 * The share sheet's launched effects on its sheet state (a suspend block as the compiled code
 * hands LaunchedEffect: invoked with the scope and the continuation). Kind 16 opens the sheet
 * fully when the host first shows it; kind 17 keeps it open when its state comes back half
 * expanded (a drag or a restore).
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetStateEffect(private val sheetState: SheetState, continuation: Continuation<*>?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = {
            if (kind == 16) {
                sheetState.show()
            } else if (sheetState.currentValue == SheetValue.PartiallyExpanded) {
                sheetState.expand()
            }
        }
        return (block as Function1<Continuation<Unit>, Any?>).invoke(continuation as Continuation<Unit>)
    }
}

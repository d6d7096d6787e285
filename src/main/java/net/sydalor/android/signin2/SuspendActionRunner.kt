@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.signin2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class SuspendActionRunner(
    private val source: SheetState,
    private val case: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * The sheet lambdas' form, with the continuation slot of a suspend lambda (always null).
     */
    constructor(source: SheetState, continuation: Continuation<*>?, case: Int) : this(source, case)

    override suspend fun invoke(scope: CoroutineScope) = run()

    // Each case runs a single suspending action on the sheet state.
    suspend fun run() {
        // Every case calls exactly one action; any unlisted value, negatives included, shows the
        // sheet.
        when (case) {
            0 -> source.hide()
            // Only case 1 branches: it hides the sheet unless the sheet cannot be hidden, and then
            // partially expands it.
            1 -> if (!source.skipHiddenState) source.hide() else source.partialExpand()
            2 -> source.expand()
            3 -> source.show()
            4 -> source.expand()
            5 -> source.partialExpand()
            6 -> source.hide()
            7 -> source.partialExpand()
            8 -> source.hide()
            9 -> source.show()
            10 -> source.hide()
            11 -> source.expand()
            12 -> source.show()
            13 -> source.expand()
            14 -> source.partialExpand()
            15 -> source.hide()
            16 -> source.expand()
            else -> source.show()
        }
    }
}

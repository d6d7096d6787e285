package net.sydalor.android.signin2

import androidx.compose.material3.SheetState

internal class SuspendActionRunner(
    private val source: SheetState,
    private val case: Int
) {

    // Each case runs a single suspending action on the sheet state.
    suspend fun run() {
        // Every case calls exactly one action; any unlisted value, negatives included, runs g.
        when (case) {
            0 -> source.d()
            // Only case 1 branches, choosing d when c_3 is false and f otherwise.
            1 -> if (!source.c_3) source.d() else source.f()
            2 -> source.b()
            3 -> source.g()
            4 -> source.b()
            5 -> source.f()
            6 -> source.d()
            7 -> source.f()
            8 -> source.d()
            9 -> source.g()
            10 -> source.d()
            11 -> source.b()
            12 -> source.g()
            13 -> source.b()
            14 -> source.f()
            15 -> source.d()
            16 -> source.b()
            else -> source.g()
        }
    }
}

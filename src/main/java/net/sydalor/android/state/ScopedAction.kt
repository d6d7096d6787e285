package net.sydalor.android.state

import kotlinx.coroutines.CoroutineScope

/** Executes an action within a coroutine scope. */
internal class ScopedAction(
    private val block: suspend () -> Unit,
) {
    /**
     * The scope is not passed to the block; it runs in the caller's coroutine.
     */
    suspend fun run(scope: CoroutineScope) = block()
}

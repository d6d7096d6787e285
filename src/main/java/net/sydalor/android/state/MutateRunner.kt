/*
 * Hands a holder and an owner to two flows: runCollecting builds a state source and a holder
 * action and passes them to the UI collector, while runMutation delegates to the holder's
 * mutate-with-effect routine.
 */
package net.sydalor.android.state

import net.sydalor.android.collect.CollectBlock
import net.sydalor.android.source.StateSource
import net.sydalor.android.target.CollectTarget
import net.sydalor.android.ui2.UiCollector

/** Runs the mutate-and-collect flow. */
internal class MutateRunner(
    private val owner: CollectTarget,
    private val holder: StateHolder,
    private val force: Boolean,
) {
    suspend fun runCollecting() {
        val source = StateSource(holder, force, 4)
        val offset = HolderAction(holder, 3)
        UiCollector.collectWith(owner, CollectBlock(source, offset, null))
    }

    suspend fun runMutation() {
        StateHolder.mutateWithEffect(holder, owner, force)
    }
}

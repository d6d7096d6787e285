package net.sydalor.android.state

import kotlinx.coroutines.coroutineScope
import net.sydalor.android.geometry.PointerPosition
import net.sydalor.android.interaction.InteractionHandler
import net.sydalor.android.ui2.MutationGate

/** Runs a [MutateJob] for the given gate and position when a handler is set. */
internal class LatestCollector(
    private val block: InteractionHandler?,
    private val holder: StateHolder,
) {
    suspend fun collect(source: MutationGate, offset: PointerPosition) {
        val value = offset.packedValue
        // With no handler nothing runs; coroutineScope waits for the launched mutation to finish.
        block?.let { coroutineScope { MutateJob(source, holder, value, it).run(this) } }
    }
}

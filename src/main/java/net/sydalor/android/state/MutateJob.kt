/*
 * Launches a mutation block in the given scope, waits for the gate to go idle, and then reports
 * any pending action on the holder to the handler as a success or a failure before clearing it.
 * runMutation marks the host active for the length of one mutator call, resumes waiting tasks
 * after that call returns, and always resets the host flags on exit.
 */
package net.sydalor.android.state

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import net.sydalor.android.blocks.MutationBlock
import net.sydalor.android.interaction.FailureResult
import net.sydalor.android.interaction.InteractionHandler
import net.sydalor.android.interaction.SuccessResult
import net.sydalor.android.request.MutationRequest
import net.sydalor.android.ui2.MutationGate
import net.sydalor.android.ui2.MutationHost
import net.sydalor.android.ui2.MutationState
import net.sydalor.android.ui2.OffsetCalculator

/** Runs the actual mutation job. */
internal class MutateJob(
    private val gate: MutationGate,
    private val holder: StateHolder,
    private val duration: Long,
    private val handler: InteractionHandler,
) {
    suspend fun run(scope: CoroutineScope) {
        scope.launch(block = MutationBlock(holder, duration, handler, null, 3))
        // The launched block runs alongside this wait, and the returned flag alone decides between
        // SuccessResult and FailureResult below.
        val succeeded = gate.awaitIdle()
        val action = holder.pending
        if (action != null) {
            handler.dispatch(
                when {
                    succeeded -> SuccessResult(action)
                    else -> FailureResult(action)
                },
            )
        }
        // Cleared whether or not an action was dispatched.
        holder.pending = null
    }

    suspend fun runMutation(
        scope: CoroutineScope,
        host: MutationHost,
        state: MutationState,
        calculator: OffsetCalculator,
        duration: Long,
    ) {
        // Set only for a cancellation, so cancelRequests receives null after normal completion or
        // any other exception.
        var cancellation: CancellationException? = null
        val job = scope.coroutineContext.job
        try {
            host.active = true
            host.mutator.mutate(MutatePriority.Default, MutationRequest(state, host, calculator, duration, job, null))
            host.taskWrapper.resumeAll()
        } catch (e: CancellationException) {
            cancellation = e
            throw e
        } finally {
            host.active = false
            host.taskWrapper.cancelRequests(cancellation)
            host.scheduled = false
        }
    }
}

package net.sydalor.android.state2

import com.welredor.android.state.api.model.StateResponse
import kotlinx.coroutines.flow.FlowCollector
import net.sydalor.android.result.Result2

// Pairs every emitted result with the timestamp this collector was created with.
internal class StampedCollector(
    private val delegate: FlowCollector<Pair<Result2<StateResponse>, Long>>,
    private val timestamp: Long
) : FlowCollector<Result2<StateResponse>> {

    /**
     * The same timestamp is attached to every emission, so all results from one collection carry
     * the creation time, not the emit time.
     */
    override suspend fun emit(value: Result2<StateResponse>) {
        delegate.emit(value to timestamp)
    }
}

/*
 * Consumes pairs of a sync result and its timestamp. It stores the timestamp in a shared LongRef
 * that its creator can read after collection, passes the result to processSyncResult, then emits
 * Unit downstream.
 */
package net.sydalor.android.state2

import com.welredor.android.state.PersistedState
import com.welredor.android.state.api.model.StateResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import net.sydalor.android.queryengine.QueryStatesBase
import net.sydalor.android.result.Result2
import net.sydalor.android.coroutines.SessionRepository

internal class SyncFlowCollector(
    private val next: FlowCollector<Unit>,
    private val timestamp: Ref.LongRef,
    private val manager: StateSyncer,
    private val persistedState: PersistedState,
    private val scope: QueryStatesBase,
    private val sentState: SessionRepository,
    private val externalState: SessionRepository
) : FlowCollector<Pair<Result2<StateResponse>, Long>> {

    override suspend fun emit(value: Pair<Result2<StateResponse>, Long>) {
        val result = value.first
        val ts = value.second
        // The timestamp is set before processing, so the ref holds it even if processSyncResult
        // throws.
        timestamp.element = ts

        StateSyncer.processSyncResult(manager, result, persistedState, scope, sentState, externalState)
        next.emit(Unit)
    }
}

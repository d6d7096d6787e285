/*
 * Performs one synchronise request built from the persisted state, the current version tag and the
 * query id. An EOFException becomes Result2.Error, and any other exception propagates to the
 * caller.
 */
package net.sydalor.android.state2

import com.welredor.android.state.PersistedState
import com.welredor.android.state.api.model.StateBody
import com.welredor.android.state.api.model.StateResponse
import net.sydalor.android.result.Result2
import java.io.EOFException

internal class SynchroniseStateAction(
    private val manager: StateSyncer,
    private val persistedState: PersistedState,
    private val queryId: String,
    private val forceSync: Boolean
) {

    suspend operator fun invoke(): Result2<StateResponse> =
        try {
            Result2.Success(
                manager.api.synchroniseState(
                    StateBody(
                        persistedState.a_4,
                        manager.deviceIdProvider.versionTag.value.tag,
                        queryId,
                        persistedState.b
                    ),
                    forceSync
                )
            )
        } catch (e: EOFException) {
            // Error carries no payload, so the cause is dropped, and processSyncResult then keeps
            // the previous b.
            Result2.Error
        }
}

package net.sydalor.android.jwpcontrols

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import net.sydalor.android.eq.SessionViewModel
import net.sydalor.android.networkstate.NetworkSnapshot

/**
 * The session view model's connection change: the snapshot is handed to the connection store
 * (which keeps the time the device went offline) on the view model's dispatcher.
 */
class ConnectionChangeLambda(
    @JvmField val viewModel: SessionViewModel,
    @JvmField val snapshot: NetworkSnapshot,
    completion: Continuation<*>?,
    arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(viewModel.scope) {
            viewModel.connection.updateTimestamp(snapshot)
        }
    }
}

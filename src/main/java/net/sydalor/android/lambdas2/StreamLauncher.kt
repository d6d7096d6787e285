/*
 * Starts loader work for a store, and for a shared flow when one is given, inside the caller's
 * scope. It then builds a request factory and a session request from the collected dependencies
 * and callbacks, and passes that request to a session dispatcher.
 */
package net.sydalor.android.lambdas2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import net.sydalor.android.connection.Connector
import net.sydalor.android.coroutine.SessionConfig
import net.sydalor.android.coroutine.SessionDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import net.sydalor.android.logging.LogTree
import net.sydalor.android.pageloader.LoaderTask

class StreamLauncher(
    private val scope: MutableSharedFlow<*>?,
    private val store: Navigator,
    private val options: Options,
    private val logger: LogTree,
    private val dispatcher: SessionDispatcher,
    private val connector: Connector,
    private val onMessage: (Any?) -> Unit,
    private val onFinish: () -> Unit,
    private val config: SessionConfig,
    private val onError: (Any?) -> Unit
) {
    suspend fun run(coScope: CoroutineScope) {
        // UNDISPATCHED runs this loader in the current thread up to its first suspension before
        // run continues, while the second launch is only scheduled.
        coScope.launch(start = CoroutineStart.UNDISPATCHED, block = LoaderTask(store, logger, null, 11))
        // With a null shared flow, only the store loader is launched.
        if (scope != null) {
            coScope.launch(block = LoaderTask(scope, logger, null, 12))
        }
        // The factory gets the same scope the loaders were launched in.
        val requestFactory = RequestFactory(store, options, logger, coScope)
        val flow = SessionRequest(
            store,
            connector,
            logger,
            onMessage,
            requestFactory,
            options,
            onFinish,
            config,
            onError
        )
        // Hands the request to the dispatcher, which does not return.
        dispatcher.start(flow)
    }
}

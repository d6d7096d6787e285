// Stand-in for the Parse.ly Android SDK (not served here): the queue write launched for each
// event.
package com.lansano.otpublishers.headless.cmp.api

import com.lansano.otpublishers.headless.UI.DataModels.EventQueue
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SuspendCoroutineTask(
    private val queue: EventQueue,
    private val event: Map<*, *>,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        queue.add(event)
    }
}

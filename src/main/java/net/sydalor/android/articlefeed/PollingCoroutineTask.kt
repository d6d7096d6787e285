package net.sydalor.android.articlefeed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The feed syncer's coroutines, launched on its scope; [kind] picks one: 0 follows the account
 * events, 1 syncs after a session change, 2 syncs the articles when the main screen asks.
 */
class PollingCoroutine(
    private val owner: ArticleSyncer,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> pollCallbacks(owner)
            1 -> pollSession(owner)
            else -> pollArticles(owner)
        }
    }
}

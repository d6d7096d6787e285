package net.sydalor.android.articlefeed

import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.dispatch3.CallbackDispatcher

/**
 * Suspends for as long as the events flow is collected, so it never returns normally.
 */
suspend fun pollCallbacks(owner: ArticleSyncer): Nothing {
    AdLiteConfig.events.collect(CallbackDispatcher(owner, 6))
}

suspend fun pollArticles(owner: ArticleSyncer) {
    ArticleSyncer.sync(owner)
}

suspend fun pollSession(owner: ArticleSyncer) {
    ArticleSyncer.sync(owner)
}

/**
 * One of the polling steps above as a coroutine body, as the launch calls create it: kind 0
 * collects the callbacks, 1 syncs the articles, 2 the session.
 */
class PollingCoroutine(
    private val owner: ArticleSyncer,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (kind) {
            0 -> pollCallbacks(owner)
            1 -> pollArticles(owner)
            else -> pollSession(owner)
        }
    }
}

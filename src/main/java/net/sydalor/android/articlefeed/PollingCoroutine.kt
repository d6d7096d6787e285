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

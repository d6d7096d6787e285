package net.sydalor.android.pageloader

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.fanout.gatedTrackers
import net.sydalor.android.tracking.ArticleHandoffFacade

/** The signed-in user's id goes to each gated tracker that keeps it, one after the other. */
class `FanoutTrackers$updateUserId$1`(
    @JvmField val dispatcher: AnalyticsDispatcher,
    @JvmField val userId: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (tracker in gatedTrackers(dispatcher)) {
            if (tracker is ArticleHandoffFacade) {
                tracker.updateUserId(userId)
            }
        }
    }
}

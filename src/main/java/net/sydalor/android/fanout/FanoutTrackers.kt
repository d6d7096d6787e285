package net.sydalor.android.fanout

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.analytics.ArticleNotificationFacade
import net.sydalor.android.analytics.SubscriptionNoticeTarget
import net.sydalor.android.routing.NavigationTarget

/**
 * The trackers that take an event now: none without the stored targeting consent, else each
 * tracker whose gate is on, in the dispatcher's order.
 */
fun gatedTrackers(dispatcher: AnalyticsDispatcher): List<Any?> {
    if (!AnalyticsDispatcher.isTargetingAllowed()) return emptyList()
    return dispatcher.trackers.map { it as Pair<*, *> }
        .filter { (it.second as () -> Any?).invoke() == true }
        .map { it.first }
}

/** The profile fields go to each gated tracker that stores profiles, one after the other. */
class `FanoutTrackers$saveUserProfile$1`(
    @JvmField val dispatcher: AnalyticsDispatcher,
    @JvmField val userId: String?,
    @JvmField val email: String?,
    @JvmField val firstName: String?,
    @JvmField val lastName: String?,
    completion: Continuation<*>?,
    arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (tracker in gatedTrackers(dispatcher)) {
            if (tracker is ArticleNotificationFacade) {
                tracker.saveUserProfile(userId, email, firstName, lastName)
            }
        }
    }
}

/** The subscription goes to each gated tracker that keeps it, one after the other. */
class `FanoutTrackers$syncSubscription$1`(
    @JvmField val dispatcher: AnalyticsDispatcher,
    @JvmField val userId: String?,
    @JvmField val subscriptionId: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (tracker in gatedTrackers(dispatcher)) {
            if (tracker is SubscriptionNoticeTarget) {
                tracker.syncSubscription(userId, subscriptionId)
            }
        }
    }
}

/**
 * The ad event goes on to each gated tracker that is a navigation target (a nested dispatcher),
 * one after the other, as the entry notifier does.
 */
class `AnalyticsDispatcher$sendAdEvent$2`(
    @JvmField val dispatcher: AnalyticsDispatcher,
    @JvmField val eventName: String?,
    @JvmField val category: String?,
    @JvmField val label: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (tracker in gatedTrackers(dispatcher)) {
            if (tracker is NavigationTarget) {
                (tracker as AnalyticsDispatcher).sendAdEvent(eventName, category, label)
            }
        }
    }
}

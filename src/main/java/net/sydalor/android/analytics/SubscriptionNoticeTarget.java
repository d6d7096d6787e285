package net.sydalor.android.analytics;

import kotlin.coroutines.Continuation;

public interface SubscriptionNoticeTarget {
    /**
     * Tells the tracker which subscription the user holds; suspends until it is done.
     */
    public Object syncSubscription(String userId, String subscriptionId, Continuation continuation);
}

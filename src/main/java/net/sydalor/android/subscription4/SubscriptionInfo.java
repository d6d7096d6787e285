package net.sydalor.android.subscription4;

import net.sydalor.android.j80.a;

/**
 * Serialized subscription state keyed by the "status" and "subscription_id" names.
 */
public class SubscriptionInfo {
    @a("status")
    public String status;

    @a("subscription_id")
    public String subscriptionId;
}

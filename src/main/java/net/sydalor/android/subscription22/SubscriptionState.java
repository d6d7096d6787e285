/*
 * Pairs a subscription id, which may be null, with a status; the constructor throws when status is
 * null.
 */
package net.sydalor.android.subscription22;

import com.onesignal.user.internal.subscriptions.SubscriptionStatus;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionState {

    public final String subscriptionId;
    public final SubscriptionStatus status;

    public SubscriptionState(String subscriptionId, SubscriptionStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.subscriptionId = subscriptionId;
        this.status = status;
    }

}

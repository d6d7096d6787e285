/*
 * Immutable pairing of a subscription id with its SubscriptionStatus; the constructor rejects a
 * null status but accepts a null id.
 */
package net.sydalor.android.subscriptions;

import com.onesignal.user.internal.subscriptions.SubscriptionStatus;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionStatusEntry {
    public final String subscriptionId;
    public final SubscriptionStatus status;

    public SubscriptionStatusEntry(String subscriptionId, SubscriptionStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.subscriptionId = subscriptionId;
        this.status = status;
    }
}

/*
 * Immutable record of one subscription for replay after a reconnect: a type code plus container
 * and thread ids, either of which may be null.
 */
package net.sydalor.android.viafoura;

import java.util.UUID;

public final class PendingSubscription {
    public final UUID containerUuid;
    public final UUID threadUuid;
    public final int subscriptionType;

    public PendingSubscription(int subType, UUID containerUuid, UUID threadUuid) {
        this.subscriptionType = subType;
        this.containerUuid = containerUuid;
        this.threadUuid = threadUuid;
    }
}

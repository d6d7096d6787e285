package net.sydalor.android.kind;

/**
 * The case a remembered socket subscription (viafoura.PendingSubscription) takes when
 * ChatWebSocketListener.connect sends it again: type 1 (a reviews container) is 0, 2 (a
 * conversation) 1, 3 (a live chat) 2, 4 (the notifications) 3; any other type -1 (skipped).
 */
public final class SubscriptionKind {
    private SubscriptionKind() {
    }

    public static int kindOf(int subscriptionType) {
        return subscriptionType >= 1 && subscriptionType <= 4 ? subscriptionType - 1 : -1;
    }
}

/*
 * The counterpart of the subscribe intent, for leaving one topic. The id must be non-null, and
 * equality, hash and text all follow the id, so two requests for the same topic are equal.
 */
package net.sydalor.android.intents;

import kotlin.jvm.internal.Intrinsics;

/** Unsubscribes from one notification topic, by its id. */
public final class UnsubscribeTopic implements NotificationIntent {
    public final String topic;

    public UnsubscribeTopic(String topic) {
        // Checking here keeps hashCode from failing on a null id later.
        Intrinsics.checkNotNullParameter(topic, "topic");
        this.topic = topic;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof UnsubscribeTopic && Intrinsics.areEqual((((UnsubscribeTopic) other).topic), this.topic));
    }

    @Override
    public int hashCode() {
        return this.topic.hashCode();
    }

    @Override
    public String toString() {
        return "UnsubscribeTopic(topic=" + this.topic + ")";
    }
}

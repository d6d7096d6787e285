/*
 * A notification intent that names one topic id to subscribe to. A null id is refused at
 * construction, and comparison, hashing and printing go by that id alone.
 */
package net.sydalor.android.intents;

import kotlin.jvm.internal.Intrinsics;

/** Subscribes to one notification topic, by its id. */
public final class SubscribeTopic implements NotificationIntent {
    public final String topic;

    public SubscribeTopic(String topic) {
        // This throws at once on null, so hashCode can call topic.hashCode without a check.
        Intrinsics.checkNotNullParameter(topic, "topic");
        this.topic = topic;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SubscribeTopic && Intrinsics.areEqual((((SubscribeTopic) other).topic), this.topic));
    }

    @Override
    public int hashCode() {
        return this.topic.hashCode();
    }

    @Override
    public String toString() {
        return "SubscribeTopic(topic=" + this.topic + ")";
    }
}

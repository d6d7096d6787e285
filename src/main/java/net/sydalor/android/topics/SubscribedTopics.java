/*
 * Wraps a non-null set of subscribed topics so it can be compared as a value; the constructor
 * rejects null.
 */
package net.sydalor.android.topics;

import kotlin.jvm.internal.Intrinsics;
import java.util.Set;

/**
 * Value holder wrapping one Set. Equality, hash and text form all derive from that single
 * field.
 */
public final class SubscribedTopics {
    public final Set subscribedTopics;

    public SubscribedTopics(Set imageSource) {
        Intrinsics.checkNotNullParameter(imageSource, "subscribedTopics");
        // The set is stored as given, not copied, so if the caller later changes it, equals and
        // hashCode change with it. That breaks lookups if this object is already a hash key.
        this.subscribedTopics = imageSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscribedTopics)) {
            return false;
        }
        SubscribedTopics other = (SubscribedTopics) obj;
        // Set.equals matches on elements alone, so two holders are equal when their sets contain
        // the same topics, regardless of set class or order.
        if (!Intrinsics.areEqual(this.subscribedTopics, other.subscribedTopics)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.subscribedTopics.hashCode();
    }

    @Override
    public final String toString() {
        return "SubscribedTopics(subscribedTopics=" + this.subscribedTopics + ")";
    }
}

/*
 * Value wrapper around a list of entries, stored as the optional moduleSlot of ComponentData.
 */
package net.sydalor.android.content;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

/**
 * Wraps one required ImmutableList. Equality and hash come straight from that list.
 */
public final class LiveUpdates {
    public final ImmutableList entries;

    public LiveUpdates(ImmutableList entries) {
        // Rejecting null here is what lets hashCode call entries.hashCode() without a null test.
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        return (other instanceof LiveUpdates) && Intrinsics.areEqual(this.entries, ((LiveUpdates) other).entries);
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LiveUpdates(entries=");
        sb.append(this.entries);
        sb.append(')');
        return sb.toString();
    }
}

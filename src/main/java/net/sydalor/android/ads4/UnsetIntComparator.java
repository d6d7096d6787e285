/*
 * Integer comparator extending BaseOrdering whose hashCode and toString are taken from
 * SharedOrdering.INSTANCE.
 */
package net.sydalor.android.ads4;

import java.io.Serializable;

/**
 * Orders integers ascending, with -1 (unset) placed before every set value.
 */
public final class UnsetIntComparator extends BaseOrdering implements Serializable {
    @Override
    public final int compare(Object obj, Object obj2) {
        int second = ((Integer) obj2).intValue();
        int first = ((Integer) obj).intValue();
        if (first == -1) {
            return second == -1 ? 0 : -1;
        }
        if (second == -1) {
            return 1;
        }
        // For example, compare(-1, 5) returns -1, compare(3, -1) returns 1 and compare(7, 3)
        // returns 4. Both arguments must be Integer or the casts throw.
        return first - second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Whether another UnsetIntComparator counts as equal is decided only by the shared
        // instance, not by either receiver.
        if (obj instanceof UnsetIntComparator) {
            if (SharedOrdering.INSTANCE.equals(SharedOrdering.INSTANCE)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return SharedOrdering.INSTANCE.hashCode();
    }

    @Override
    public final String toString() {
        return SharedOrdering.INSTANCE.toString();
    }

    public UnsetIntComparator() {
        super(0);
    }
}

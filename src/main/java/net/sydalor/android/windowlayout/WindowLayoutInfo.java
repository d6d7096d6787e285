/*
 * Value type wrapping a non-null list of display features; equality, hashing and text form all
 * come from that list.
 */
package net.sydalor.android.windowlayout;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class WindowLayoutInfo {

    public final List displayFeatures;

    public WindowLayoutInfo(List displayFeatures) {
        Intrinsics.checkNotNullParameter(displayFeatures, "displayFeatures");
        this.displayFeatures = displayFeatures;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !WindowLayoutInfo.class.equals(other.getClass())) return false;
        return Intrinsics.areEqual(displayFeatures, ((WindowLayoutInfo) other).displayFeatures);
    }

    @Override
    public final int hashCode() {
        // Matches equals, since both rely only on the list, so equal instances hash alike.
        return displayFeatures.hashCode();
    }

    @Override
    public final String toString() {
        // Example: features a and b render as WindowLayoutInfo{ DisplayFeatures[a, b] }. The limit
        // of -1 means the list is never truncated.
        return CollectionsKt.joinToString((Iterable) displayFeatures, ", ", "WindowLayoutInfo{ DisplayFeatures[", "] }", -1, "...", null);
    }
}

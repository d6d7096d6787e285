/*
 * Immutable pair of a previous and a current SnapshotEntry. The constructor takes previous first
 * and rejects null for either.
 */
package net.sydalor.android.snapshot;

import kotlin.jvm.internal.Intrinsics;

public final class SnapshotPair {

    public final SnapshotEntry current;

    public final SnapshotEntry previous;

    public SnapshotPair(SnapshotEntry previous, SnapshotEntry current) {
        Intrinsics.checkNotNullParameter(previous, "previous");
        Intrinsics.checkNotNullParameter(current, "current");
        this.previous = previous;
        this.current = current;
    }
}

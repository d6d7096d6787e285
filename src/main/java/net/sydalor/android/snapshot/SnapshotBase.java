package net.sydalor.android.snapshot;

/**
 * Empty interface with no members, which SnapshotMarker extends.
 */
public interface SnapshotBase {
}

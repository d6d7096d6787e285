package net.sydalor.android.snapshot;

/**
 * Empty interface that extends SnapshotBase and adds no members.
 */
public interface SnapshotMarker extends SnapshotBase {
}

/*
 * Holds one snapshot-backed mutable state that starts at null and uses structural equality, so
 * writing an equal value is not a change.
 */
package net.sydalor.android.callbacks5;

public final class StateHolder {

    public final net.sydalor.android.runtime.MutableStateValue state;

    public StateHolder() {
        net.sydalor.android.sync.Mutexes.create();
        this.state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}

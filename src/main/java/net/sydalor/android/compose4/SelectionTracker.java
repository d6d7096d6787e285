/*
 * Edit observer that keeps the position of the latest one-character change in an int snapshot
 * state. It calls its listener whenever that position moves, so a holder such as
 * AutoHideController can react, and it resets the position to -1 after any other edit.
 */
package net.sydalor.android.compose4;

import androidx.compose.runtime.MutableIntState;

public final class SelectionTracker implements net.sydalor.android.textinput.EditObserver {
    public final net.sydalor.android.references.NullaryReference listener;

    /**
     * Starts at -1, meaning no position; as snapshot state, reads of it during composition are
     * tracked.
     */
    public final MutableIntState index;

    public SelectionTracker(net.sydalor.android.references.NullaryReference listener) {
        this.listener = listener;
        this.index = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(-1);
    }

    public final void setIndex(int i) {
        index.setIntValue(i);
    }

    @Override
    public final void onChanged(net.sydalor.android.textinput.EditBuffer buffer) {
        // Remembers the position of a single typed character; any other edit clears it.
        if (((net.sydalor.android.collections.ObjectVector) buffer.changes().ranges).size == 1) {
            net.sydalor.android.edits.EditRange range = (net.sydalor.android.edits.EditRange)
                    ((net.sydalor.android.collections.ObjectVector) buffer.changes().ranges).items[0];
            // The edit must have both a change of length 1 and a collapsed selection. A
            // one-character change that leaves text selected, or a two-character paste, falls
            // through to the reset.
            if (net.sydalor.android.textlayout.TextRanges.length(
                    net.sydalor.android.textlayout.TextRangeFactory.pack(range.start, range.end)) == 1
                    && net.sydalor.android.textlayout.TextRanges.isCollapsed(buffer.selection)) {
                net.sydalor.android.edits.EditRange range2 = (net.sydalor.android.edits.EditRange)
                        ((net.sydalor.android.collections.ObjectVector) buffer.changes().ranges).items[0];
                int g = net.sydalor.android.textlayout.TextRanges.min(
                        net.sydalor.android.textlayout.TextRangeFactory.pack(range2.start, range2.end));
                // The listener runs before the new index is stored, and only when the index
                // changes: typing at position 4 and then again at 4 calls it once.
                if (index.getIntValue() != g) {
                    this.listener.invoke();
                    setIndex(g);
                }
                return;
            }
        }
        setIndex(-1);
    }
}

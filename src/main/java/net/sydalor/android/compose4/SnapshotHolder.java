/*
 * Pairs a fixed original text with a current text that starts equal to it and may be reassigned
 * later.
 */
package net.sydalor.android.compose4;

import net.sydalor.android.textlayout.StyledText;

public final class SnapshotHolder {
    public final StyledText original;

    public StyledText current;

    public SnapshotHolder(StyledText text) {
        this.original = text;
        this.current = text;
    }

}

/*
 * Pairs a delta with the base offset it shifts; the base may itself be relative.
 */
package net.sydalor.android.offsets;

/** [base] shifted by [delta]. */
public class RelativeOffset implements Offset {
    public final int delta;
    public final Offset base;

    public RelativeOffset(int delta, Offset base) {
        this.delta = delta;
        this.base = base;
    }
}

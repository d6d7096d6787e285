package net.sydalor.android.offsets;

/** An offset that stands on its own; it is never shifted. */
public class AbsoluteOffset implements Offset {
    public final int value;

    public AbsoluteOffset(int value) {
        this.value = value;
    }
}

package net.sydalor.android.offsets;

/** Gives the current offset that relative positions are measured against. */
public interface OffsetProvider {
    int getOffset();
}

package net.sydalor.android.offsets;

/** A position given either absolutely or relative to another one. */
public interface Offset {
}

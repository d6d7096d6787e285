package net.sydalor.android.holders;

/**
 * Holder with no fields or members; instances carry no state.
 */
public final class EmptyHolder {
}

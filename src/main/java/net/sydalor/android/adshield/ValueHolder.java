package net.sydalor.android.adshield;

/**
 * Holds one mutable Node reference that stays null until a caller assigns it.
 */
public final class ValueHolder {
    public Node value = null;
}

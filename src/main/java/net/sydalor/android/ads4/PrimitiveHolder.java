/*
 * Holds one mutable Primitive reference, which is null until set.
 */
package net.sydalor.android.ads4;

public final class PrimitiveHolder {
    public Primitive primitive;
}

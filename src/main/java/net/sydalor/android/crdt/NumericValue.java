/*
 * A comparable numeric value that exposes its underlying Number and can add itself to, or multiply
 * itself by, another value.
 */
package net.sydalor.android.crdt;

public interface NumericValue extends Comparable {
    Number getNumber();

    NumericValue plus(NumericValue other);

    NumericValue times(NumericValue other);
}

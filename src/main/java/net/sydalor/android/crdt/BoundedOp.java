/*
 * An operation that also carries a numeric bound, which may be null.
 */
package net.sydalor.android.crdt;

public interface BoundedOp extends Operation {
    NumericValue getBound();
}

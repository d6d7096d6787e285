/*
 * Data of a StateNode that reports emptiness and returns a simplified payload.
 */
package net.sydalor.android.crdt;

public interface Payload {
    boolean isEmpty();

    Payload simplify();
}

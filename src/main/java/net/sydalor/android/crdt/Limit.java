/*
 * Contract for a keyed group with a cutoff: normalize it, test it for emptiness, and trim it to
 * the cutoff.
 */
package net.sydalor.android.crdt;

public interface Limit {
    Limit normalize();

    boolean isEmpty();

    Limit trim();
}

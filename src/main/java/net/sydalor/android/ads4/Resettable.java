/*
 * Declares a single reset method for implementing types to define.
 */
package net.sydalor.android.ads4;

public interface Resettable {
    void reset();
}

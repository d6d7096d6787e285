/*
 * Declares an interface with no methods for types to implement.
 */
package net.sydalor.android.mainactivity;

public interface GateMarker {
}

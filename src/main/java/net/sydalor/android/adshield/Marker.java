/*
 * Declares an empty interface with no methods for types to implement.
 */
package net.sydalor.android.adshield;

public interface Marker {
}

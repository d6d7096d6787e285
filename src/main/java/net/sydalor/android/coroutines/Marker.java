/*
 * Declares an empty interface with no methods or constants.
 */
package net.sydalor.android.coroutines;

public interface Marker {
}

/*
 * Declares an empty interface with no methods; implementing it adds only a type.
 */
package net.sydalor.android.sync;

public interface Marker {
}

/*
 * Declares an empty interface used only as a type tag.
 */
package net.sydalor.android.markers5;

public interface Marker {
}

/*
 * Empty interface with no members, usable only as a type tag.
 */
package net.sydalor.android.markers2;

public interface Marker {
}

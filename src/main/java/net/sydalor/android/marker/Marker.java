/*
 * Empty interface declaring no methods, usable as a type tag.
 */
package net.sydalor.android.marker;

public interface Marker {
}

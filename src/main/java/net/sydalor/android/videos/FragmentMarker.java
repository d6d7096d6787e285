/*
 * Declares an empty interface, usable only as a type marker.
 */
package net.sydalor.android.videos;

public interface FragmentMarker {}

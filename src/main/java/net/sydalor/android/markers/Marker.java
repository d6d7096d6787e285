/*
 * Declares an empty interface with no members.
 */
package net.sydalor.android.markers;

public interface Marker {}

/*
 * Declares an empty interface with no members, usable only as a type tag.
 */
package net.sydalor.android.tracking;

public interface CachedRequestMarker {}

/*
 * Declares an empty interface with no members.
 */
package net.sydalor.android.parsely;

public interface Marker {}

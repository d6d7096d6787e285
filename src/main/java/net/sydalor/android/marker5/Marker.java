/*
 * Declares an empty marker interface with no members.
 */
package net.sydalor.android.marker5;

public interface Marker {
}

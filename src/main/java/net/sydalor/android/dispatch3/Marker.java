/*
 * Declares an empty interface that adds no members to any type implementing it.
 */
package net.sydalor.android.dispatch3;

public interface Marker {
}

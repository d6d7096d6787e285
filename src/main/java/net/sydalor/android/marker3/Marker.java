/*
 * Empty interface with no members; implementing it adds no behaviour.
 */
package net.sydalor.android.marker3;

public interface Marker {
}

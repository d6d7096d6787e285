/*
 * Declares another empty interface, likewise requiring no methods at all.
 */
package net.sydalor.android.markers;

public interface MarkerB {
}

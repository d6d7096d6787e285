/*
 * Declares an empty interface with nothing for implementers to define.
 */
package net.sydalor.android.routing;

public interface NavigationMarker {
}

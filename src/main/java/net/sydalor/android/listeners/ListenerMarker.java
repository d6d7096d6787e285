/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package net.sydalor.android.listeners;

public interface ListenerMarker {
}

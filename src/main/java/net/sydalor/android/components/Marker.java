package net.sydalor.android.components;

/**
 * Entry-point tag that the application component carries; it declares no members.
 */
public interface Marker {
}

package net.sydalor.android.markers4;

/**
 * Tagging interface without members.
 */
public interface Marker {
}

/*
 * Declares an empty interface with no methods, usable only as a marker type.
 */
package net.sydalor.android.videoplayer;

public interface ExtraMarker {
}

/*
 * Declares an empty marker interface with no methods, so implementing it adds only a type.
 */
package net.sydalor.android.marker4;

public interface TopicMarker {
}

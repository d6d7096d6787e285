/*
 * Adds nothing to MessageLite; it only lets message types be referred to by this narrower
 * interface.
 */
package net.sydalor.android.proto2;

public interface MessageMarker extends MessageLite {
}

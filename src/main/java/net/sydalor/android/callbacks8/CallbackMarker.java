/*
 * Memberless interface; a class implementing it gains no methods or state.
 */
package net.sydalor.android.callbacks8;

public interface CallbackMarker {
}

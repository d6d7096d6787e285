/*
 * Callback with no arguments, used to signal that something is ready.
 */
package net.sydalor.android.provider2;

public interface ReadyCallback {
    void onReady();
}

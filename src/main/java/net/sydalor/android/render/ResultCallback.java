/*
 * Callback with one method that receives a single untyped result value.
 */
package net.sydalor.android.render;

public interface ResultCallback {
    void onResult(Object value);
}

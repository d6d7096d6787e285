/*
 * Declares a callback with one method that receives a single untyped value.
 */
package net.sydalor.android.player4;

public interface EventAction {
    void invoke(Object value);
}

/*
 * Declares a single callback that takes no arguments, returns nothing and runs through perform.
 */
package net.sydalor.android.proto2;

public interface Action {
    void perform();
}

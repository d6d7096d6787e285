/*
 * Single-method test on an int; implementations decide which values pass.
 */
package net.sydalor.android.ads4;

public interface IntChecker {
    boolean check(int value);
}

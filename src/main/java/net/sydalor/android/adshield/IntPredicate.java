/*
 * Single-method test that maps an int value to true or false.
 */
package net.sydalor.android.adshield;

public interface IntPredicate
{
    boolean test(final int value);
}

/*
 * Pairs a string key with a Class, exposed through two getters.
 */
package net.sydalor.android.requests2;

public interface TypeDescriptor {
    String getKey();

    Class getType();
}

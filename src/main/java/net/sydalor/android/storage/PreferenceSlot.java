/*
 * Typed read and write accessor bound to a single preference key.
 */
package net.sydalor.android.storage;

public interface PreferenceSlot<T> {
    String getKey();

    T get();

    void setValue(T value);
}

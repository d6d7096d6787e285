/*
 * Contract for a string-keyed store; put takes the value before the key.
 */
package net.sydalor.android.storage;

public interface KeyValueStore {
    Object get(String key);

    String getString2(String key);

    void put(Object value, String key);
}

/*
 * Holds one string setting that ValueHolder reads from a ConfigSource, with a fixed default and a
 * locally cached value. The overrides let the base class handle every value as Object, so both
 * string conversion and cast return their input unchanged.
 */
package net.sydalor.android.proto2;

import net.sydalor.android.config.ConfigSource;

public final class CachedStringValue extends ValueHolder {
    public final String defaultValue;
    /**
     * Volatile so that a value set on one thread is seen by readers on other threads. It stays
     * null until the first set.
     */
    public volatile String localCachedValue;

    public CachedStringValue(String name, ConfigSource source, String defaultValue) {
        super(name, source);
        this.defaultValue = defaultValue;
    }

    @Override // net.sydalor.android.proto2.ValueHolder
    public final Object getDefault() {
        return this.defaultValue;
    }

    @Override // net.sydalor.android.proto2.ValueHolder
    public final void setCachedValue(Object value) {
        // A non-String value fails here with ClassCastException, while null is accepted.
        this.localCachedValue = (String) value;
    }

    @Override // net.sydalor.android.proto2.ValueHolder
    public final Object getCachedValue() {
        return this.localCachedValue;
    }

    @Override // net.sydalor.android.proto2.ValueHolder
    public final Object fromString(String value) {
        return value;
    }

    @Override // net.sydalor.android.proto2.ValueHolder
    public final Object cast(Object value) {
        return (String) value;
    }
}

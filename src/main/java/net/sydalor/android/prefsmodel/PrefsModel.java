package net.sydalor.android.prefsmodel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * A model kept in the key-value store as one map of its fields; each getter gives its default
 * when the field was never stored.
 */
public abstract class PrefsModel {
    public final Map<String, Object> values;

    /**
     * The Kotlin defaults form: bit 1 of mask gives an empty field map; extra and marker are unused.
     */
    public PrefsModel(Map<String, Object> values, Object extra, int mask, Object marker) {
        this.values = (mask & 1) != 0 || values == null ? new LinkedHashMap<>() : values;
    }

    public final long getLong(String key, Function0 defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : ((Number) defaultValue.invoke()).longValue();
    }

    public final String getString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public final boolean getBoolean(String key, Function0 defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : (Boolean) defaultValue.invoke();
    }

    public final void put(String key, Object value) {
        values.put(key, value);
    }
}

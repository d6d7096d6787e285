/*
 * Pairs a value with a map of string headers, looked up by name through getHeader. The
 * one-argument constructor uses an empty map; the two-argument one keeps the given map.
 */
package si.garratia.inuit.android.util;

import java.util.Collections;
import java.util.Map;

public class Descriptor<ValueType> {
    private final ValueType value;

    private final Map<String, String> headers;

    public Descriptor(ValueType value) {
        this.value = value;
        // The empty map is immutable, so getHeader returns null for every name.
        this.headers = Collections.emptyMap();
    }

    public String getHeader(String name) {
        return headers.get(name);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public ValueType getValue() {
        return value;
    }

    public Descriptor(Map<String, String> headers, ValueType value) {
        this.value = value;
        // The caller's map is stored as passed, not copied, so later changes to it show through
        // getHeaders.
        this.headers = headers;
    }
}

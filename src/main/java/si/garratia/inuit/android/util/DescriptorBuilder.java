/*
 * Collects a value and string headers, then wraps them in a Descriptor. Headers can be added one
 * at a time, from a map, from another descriptor, or from an HTTP header map whose value lists are
 * joined with commas. Each put overwrites any earlier value for the same key.
 */
package si.garratia.inuit.android.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DescriptorBuilder<ValueType> {
    private ValueType value;

    private Map<String, String> headers = new HashMap<String, String>();

    public DescriptorBuilder(ValueType value) {
        this.value = value;
    }

    public DescriptorBuilder<ValueType> addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public DescriptorBuilder<ValueType> addHeaders(Map<String, String> src) {
        for (Map.Entry<String, String> e : src.entrySet()) {
            headers.put(e.getKey(), e.getValue());
        }
        return this;
    }

    /**
     * Returns void, unlike the other add methods, so it cannot be chained.
     */
    public void addHttpHeaders(Map<String, List<String>> src) {
        for (Map.Entry<String, List<String>> e : src.entrySet()) {
            if (e.getKey() == null) {
                // Skip status line
                continue;
            }
            // Example: values ["no-cache", "max-age=60"] become "no-cache,max-age=60"; an empty
            // list stores "".
            StringBuilder stringBuilder = new StringBuilder();
            for (String part : e.getValue()) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(part);
            }
            headers.put(e.getKey(), stringBuilder.toString());
        }
    }

    public Descriptor<ValueType> build() {
        // The builder's own map is handed over, so headers added after build also show in
        // descriptors already built.
        return new Descriptor<ValueType>(headers, value);
    }

    public void setValue(ValueType value) {
        this.value = value;
    }

    public DescriptorBuilder<ValueType> addHeaders(Descriptor<?> src) {
        Map<String, String> headers2 = src.getHeaders();
        // A null map on the source is skipped rather than iterated.
        if (headers2 != null) {
            addHeaders(headers2);
        }
        return this;
    }

    public DescriptorBuilder() {
    }
}

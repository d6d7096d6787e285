/*
 * Map field whose get() resolves every stored ValueSource to its current value and returns an
 * unmodifiable map of those values under the same keys; create() returns a MapFieldBuilder.
 */
package net.sydalor.android.ads4;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MapField extends AbstractMapField {
    public static final int FLAGS;
    static {
        FLAGS = 0;
        OptionalValue.of(Collections.emptyMap());
    }

    public MapField(LinkedHashMap delegate) {
        super(delegate);
    }

    @Override
    public final Map get() {
        Map src = this.entries;
        // Presized to the source size so that filling it should not need to grow.
        Map builder = CollectionUtils.newMapWithExpectedSize(src.size());
        for (Map.Entry entry : (Set<Map.Entry>) src.entrySet()) {
            // Each stored value must be a ValueSource, or this cast throws ClassCastException.
            builder.put(entry.getKey(), ((ValueSource) entry.getValue()).get());
        }
        return Collections.unmodifiableMap(builder);
    }

    public static MapFieldBuilder create(int initialCapacity) {
        return new MapFieldBuilder(initialCapacity);
    }

}

package net.sydalor.android.cache3;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.collections.MapsKt;

import net.sydalor.android.attributes.StoreKey;

/**
 * Holds a single map that is swapped as a whole rather than edited in place; lookup reads whatever
 * map was last published.
 */
public final class MapStore {
    private volatile Object current = MapsKt.emptyMap();

    static {
        // Creates the updater for the current field; the result is not kept.
        AtomicReferenceFieldUpdater.newUpdater(MapStore.class, Object.class, "current");
    }

    public final Object lookup(StoreKey key) {
        // Reads the volatile field once, so the get runs against one consistent map even if
        // another thread replaces it meanwhile.
        return ((Map) current).get(key);
    }
}

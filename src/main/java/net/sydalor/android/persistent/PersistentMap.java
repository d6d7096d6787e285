package net.sydalor.android.persistent;

import java.util.Map;

import net.sydalor.android.markers.MappedMarker;

/**
 * A Map whose builder() returns a PersistentMapBuilder for the same key and value types.
 */
public interface PersistentMap<E, K> extends Map<E, K>, MappedMarker {
    PersistentMapBuilder<E, K> builder();
}

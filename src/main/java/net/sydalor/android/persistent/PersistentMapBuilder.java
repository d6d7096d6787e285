package net.sydalor.android.persistent;

import java.util.Map;

import net.sydalor.android.markers.MutableMapMarker;

/**
 * A Map that also carries MutableMapMarker; build() turns it into a PersistentMap.
 */
public interface PersistentMapBuilder<E, K> extends Map<E, K>, MutableMapMarker {
    PersistentMap<E, K> build();
}

package net.sydalor.android.persistent;

import java.util.Map;

import kotlin.jvm.internal.markers.KMutableMap;

/**
 * A Map that also carries KMutableMap; build() turns it into a PersistentMap.
 */
public interface PersistentMapBuilder<E, K> extends Map<E, K>, KMutableMap {
    PersistentMap<E, K> build();
}

/*
 * A Map whose builder() method returns a PersistentMapBuilder of matching types.
 */
package net.sydalor.android.persistent;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface PersistentMap<E, K> extends Map<E, K>, KMappedMarker {
    PersistentMapBuilder<E, K> builder();
}

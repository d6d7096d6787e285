package net.sydalor.android.persistent;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A Set that also carries the KMappedMarker type; it adds no methods of its own.
 */
public interface PersistentSet<T> extends Set<T>, Collection<T>, KMappedMarker {
}

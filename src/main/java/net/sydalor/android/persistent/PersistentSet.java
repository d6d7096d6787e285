package net.sydalor.android.persistent;

import java.util.Collection;
import java.util.Set;

import net.sydalor.android.markers.MappedMarker;

/**
 * A Set that also carries the MappedMarker type; it adds no methods of its own.
 */
public interface PersistentSet<T> extends Set<T>, Collection<T>, MappedMarker {
}

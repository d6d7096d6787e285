package net.sydalor.android.persistent;

import java.util.Collection;
import java.util.List;

import net.sydalor.android.markers.MappedMarker;

/**
 * A List that also carries the MappedMarker type; it adds no methods of its own.
 */
public interface PersistentList<T> extends List<T>, Collection<T>, MappedMarker {
}

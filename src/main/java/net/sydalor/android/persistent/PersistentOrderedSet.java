package net.sydalor.android.persistent;

import java.util.Collection;

import net.sydalor.android.markers.MappedMarker;

/**
 * A PersistentSet with no members of its own beyond its parent types.
 */
public interface PersistentOrderedSet<T> extends PersistentSet<T>, Collection<T>, MappedMarker {
}

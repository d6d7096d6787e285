package net.sydalor.android.persistent;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A List that also carries the KMappedMarker type; it adds no methods of its own.
 */
public interface PersistentList<T> extends List<T>, Collection<T>, KMappedMarker {
}

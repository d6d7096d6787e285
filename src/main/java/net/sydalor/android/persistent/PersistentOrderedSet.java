/*
 * A PersistentSet subtype that declares no extra methods of its own.
 */
package net.sydalor.android.persistent;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface PersistentOrderedSet<T> extends PersistentSet<T>, Collection<T>, KMappedMarker {
}

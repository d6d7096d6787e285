/*
 * Extends PersistentList with add, set, remove, append and filtered-removal methods that each
 * return a PersistentVector, plus builder() returning a PersistentVectorBuilder.
 */
package net.sydalor.android.persistent;

import java.util.Collection;

import net.sydalor.android.builders.PersistentVectorBuilder;
import net.sydalor.android.dispatch5.ElementFilter;
import kotlin.jvm.internal.markers.KMappedMarker;

public interface PersistentVector<E> extends PersistentList<E>, Collection<E>, KMappedMarker {
    PersistentVector<E> removeAt(int i);

    PersistentVector addAt(int i, Object obj);

    PersistentVector<E> append(E e);

    PersistentVector<E> appendAll(Collection<? extends E> collection);

    PersistentVectorBuilder builder();

    PersistentVector<E> setAt(int i, Object obj);

    PersistentVector<E> removeWhere(ElementFilter filter);
}

/*
 * Provides one-argument mappings driven by a captured object. Id 0 passes the captured comparator
 * and a multiset to a static ImmutableSortedMultiset helper; any other id casts a Node2 to the
 * captured class.
 */
package net.sydalor.android.collectors;

import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.Multiset;

import java.util.Comparator;
import java.util.function.Function;

import net.sydalor.android.nodes.Node2;

// Maps a value using the captured comparator or class; the id selects the mapping.
public final class TypeCaster implements Function {
    public final int id;
    public final Object capture;

    public TypeCaster(Object obj, int i) {
        this.id = i;
        this.capture = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                return ImmutableSortedMultiset.h((Comparator) this.capture, (Multiset) obj);
            default:
                // Class.cast passes null through and throws ClassCastException when the node is
                // not an instance of the captured class. A stream map can therefore narrow node
                // types and fail at once on a mismatch.
                return ((Class) this.capture).cast((Node2) obj);
        }
    }
}

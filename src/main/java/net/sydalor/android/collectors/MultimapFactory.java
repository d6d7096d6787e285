/*
 * Supplies fresh containers from a configuration captured at construction. Ids 0 and 1 build a new
 * list or set multimap from a Guava MultimapBuilder, a separate instance on each call. Any other
 * id passes the captured comparator to a static ImmutableSortedMultiset helper.
 */
package net.sydalor.android.collectors;

import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.MultimapBuilder;

import java.util.Comparator;
import java.util.function.Supplier;

// Creates a fresh container from the captured builder or comparator.
public final class MultimapFactory implements Supplier {
    public final int id;
    public final Object capture;

    public MultimapFactory(Object obj, int i) {
        this.id = i;
        this.capture = obj;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return ((MultimapBuilder.ListMultimapBuilder) this.capture).build();
            case 1:
                return ((MultimapBuilder.SetMultimapBuilder) this.capture).build();
            default:
                return ImmutableSortedMultiset.b((Comparator) this.capture);
        }
    }
}

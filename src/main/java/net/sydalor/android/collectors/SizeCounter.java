/*
 * Provides int mappings. Ids 0 and 1 delegate to static helpers on Guava's multiset classes. Any
 * other id returns the size of a Sized value and throws ClassCastException for any other type.
 */
package net.sydalor.android.collectors;

import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.ImmutableSortedMultiset;

import java.util.function.ToIntFunction;

import net.sydalor.android.items.Sized;

// Maps a value to an int; the id selects the mapping.
public final class SizeCounter implements ToIntFunction {
    public final int id;

    public SizeCounter(int i) {
        this.id = i;
    }

    @Override
    public final int applyAsInt(Object obj) {
        switch (this.id) {
            case 0:
                return ImmutableMultiset.a(obj);
            case 1:
                return ImmutableSortedMultiset.g(obj);
            default:
                return ((Sized) obj).size();
        }
    }
}

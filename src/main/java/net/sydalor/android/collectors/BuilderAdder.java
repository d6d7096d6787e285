/*
 * Acts as the accumulator step of stream collectors: each call adds one element to a mutable
 * container made by a matching supplier. The container must be the type that the id expects, or
 * the cast fails with ClassCastException. Ids 0 to 3 add to Guava builders. Any other id treats
 * the container as a TextJoiner and writes a separator before every element except the first.
 */
package net.sydalor.android.collectors;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Range;

import java.util.function.BiConsumer;

import net.sydalor.android.interop2.InteropUtils;
import net.sydalor.android.text.TextJoiner;

// Adds an element to an accumulator; the id selects the accumulator type.
public final class BuilderAdder implements BiConsumer {
    /**
     * The id is set once in the constructor, so an instance always performs the same kind of add.
     */
    public final int id;

    public BuilderAdder(int i) {
        this.id = i;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                ((ImmutableList.Builder) obj).add(obj2);
                return;
            case 1:
                ((ImmutableSet.Builder) obj).add(obj2);
                return;
            case 2:
                ((ImmutableRangeSet.Builder) obj).add((Range) obj2);
                return;
            case 3:
                ((ImmutableSortedSet.Builder) obj).add(obj2);
                return;
            default:
                TextJoiner joiner = (TextJoiner) obj;
                CharSequence charSequence = (CharSequence) obj2;
                // The builder must still be present, because the finishing and merging steps set
                // the field to null after they take its text.
                InteropUtils.notNull(joiner.builder);
                // The first flag stops a separator from going before the first element. With
                // separator ", " and elements a then b, the builder goes from "a" to "a, b".
                if (!joiner.first) {
                    joiner.builder.append(joiner.separator);
                }
                joiner.builder.append(charSequence);
                joiner.first = false;
                return;
        }
    }
}

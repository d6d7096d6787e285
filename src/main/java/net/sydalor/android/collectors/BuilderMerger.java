/*
 * Acts as the combiner step of parallel collectors: it merges the partial container from one
 * stream segment into another, and the returned object stands for both. For Guava builders it uses
 * combine, which puts the second builder's contents after the first's. The TextJoiner case moves
 * the second joiner's text onto the end of the first, keeps the separators right when either side
 * is empty, and returns the first joiner.
 */
package net.sydalor.android.collectors;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Multiset;

import java.util.function.BinaryOperator;

import net.sydalor.android.interop2.InteropUtils;
import net.sydalor.android.text.StringUtil;
import net.sydalor.android.text.TextJoiner;

// Combines two partial results of a collector; the id selects the result type.
public final class BuilderMerger implements BinaryOperator {
    public final int id;

    public BuilderMerger(int i) {
        this.id = i;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return ((ImmutableBiMap.Builder) obj).combine((ImmutableBiMap.Builder) obj2);
            case 1:
                return ((ImmutableRangeSet.Builder) obj).combine((ImmutableRangeSet.Builder) obj2);
            case 2:
                // The order of the arguments matters: the second part's elements follow the
                // first's, which keeps encounter order for ordered streams.
                return ((ImmutableList.Builder) obj).combine((ImmutableList.Builder) obj2);
            case 3:
                return ((ImmutableSet.Builder) obj).combine((ImmutableSet.Builder) obj2);
            case 4:
                return ((ImmutableRangeMap.Builder) obj).combine((ImmutableRangeMap.Builder) obj2);
            case 5:
                return ((ImmutableMap.Builder) obj).combine((ImmutableMap.Builder) obj2);
            case 6:
                return ((ImmutableSortedSet.Builder) obj).combine((ImmutableSortedSet.Builder) obj2);
            case 7:
                return ((ImmutableListMultimap.Builder) obj).combine((ImmutableListMultimap.Builder) obj2);
            case 8:
                return ((ImmutableSetMultimap.Builder) obj).combine((ImmutableSetMultimap.Builder) obj2);
            case 9:
                return ((ImmutableSortedMap.Builder) obj).combine((ImmutableSortedMap.Builder) obj2);
            case 10:
                return ImmutableSortedMultiset.i((Multiset) obj, (Multiset) obj2);
            case 11:
                return ((ImmutableTable.Builder) obj).combine((ImmutableTable.Builder) obj2);
            default:
                TextJoiner joiner = (TextJoiner) obj;
                TextJoiner joiner2 = (TextJoiner) obj2;
                // The second joiner's text is taken and its builder field set to null, so that
                // joiner cannot take further adds or a finish afterwards.
                String text = StringUtil.releaseBuilder(joiner2.builder);
                joiner2.builder = null;
                InteropUtils.notNull(joiner.builder);
                // The separator goes between the two parts only when both hold elements; each
                // part's own separators are already in place.
                if (!joiner.first && !joiner2.first) {
                    joiner.builder.append(joiner.separator);
                }
                joiner.builder.append(text);
                // The merged joiner counts as empty only when both parts were empty. With
                // separator ", ", merging "a, b" with "c" gives "a, b, c" and first stays false.
                joiner.first &= joiner2.first;
                return joiner;
        }
    }
}

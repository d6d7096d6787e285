/*
 * Acts as the finisher step of collectors and as a general one-argument mapping. Most ids turn a
 * filled Guava builder or mutable map into its immutable result. Other ids pull text or values out
 * of nodes and holders, or count bits. Each cast must match the object passed in, so the id has to
 * pair with the supplier and accumulator that built it. The TextJoiner case takes the joined text
 * and clears the builder field, so a joiner can be finished only once.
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
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.SetMultimap;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.function.Function;

import net.sydalor.android.nodes.Node2;
import net.sydalor.android.nodes.TextNode;
import net.sydalor.android.text.StringUtil;
import net.sydalor.android.text.TextJoiner;
import net.sydalor.android.values.ValueHolder;

// Maps a value to another; the id selects the conversion.
public final class BuilderFinisher implements Function {
    public final int id;

    public BuilderFinisher(int i) {
        this.id = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                // buildOrThrow throws IllegalArgumentException when two entries share a key, or,
                // for a bimap, a value; it does not keep one and drop the other.
                return ((ImmutableBiMap.Builder) obj).buildOrThrow();
            case 1:
                return ((ImmutableRangeSet.Builder) obj).build();
            case 2:
                return ((ImmutableList.Builder) obj).build();
            case 3:
                return ((ImmutableSet.Builder) obj).build();
            case 4:
                return ImmutableListMultimap.copyOf((ListMultimap) obj);
            case 5:
                return ImmutableSetMultimap.copyOf((SetMultimap) obj);
            case 6:
                // copyOfSorted keeps the TreeMap's own comparator, so the result iterates in the
                // same order as the source.
                return ImmutableSortedMap.copyOfSorted((TreeMap) obj);
            case 7:
                return ((ImmutableRangeMap.Builder) obj).build();
            case 8:
                return ((ImmutableMap.Builder) obj).buildOrThrow();
            case 9:
                return ((ImmutableSortedSet.Builder) obj).build();
            case 10:
                return ((ImmutableListMultimap.Builder) obj).build();
            case 11:
                return ((ImmutableSetMultimap.Builder) obj).build();
            case 12:
                // ImmutableMap.copyOf keeps the iteration order of the source, which for a
                // LinkedHashMap is insertion order.
                return ImmutableMap.copyOf((LinkedHashMap) obj);
            case 13:
                return ((ImmutableSortedMap.Builder) obj).buildOrThrow();
            case 14:
                return ((ImmutableTable.Builder) obj).build();
            case 15:
                // This counts the set bits of the two's-complement int: 6 (binary 110) gives 2, 0
                // gives 0 and -1 gives 32.
                return Integer.valueOf(Integer.bitCount(((Integer) obj).intValue()));
            case 16:
                TextJoiner joiner = (TextJoiner) obj;
                String text = StringUtil.releaseBuilder(joiner.builder);
                joiner.builder = null;
                return text;
            case 17:
                // The list is wrapped, not copied, so later changes to the source list show
                // through this read-only view.
                return Collections.unmodifiableList((List) obj);
            case 18:
                Node2 node = (Node2) obj;
                // A text node yields its text, a node named br becomes a newline, and any other
                // node yields an empty string. Other elements therefore add no text of their own.
                return node instanceof TextNode ? ((TextNode) node).getText() : node.nameIs("br") ? "\n" : "";
            case 19:
                return ((ValueHolder) obj).getValue();
            case 20:
                String str = (String) obj;
                return new HashMap();
            case 21:
                return ((Node2) obj).nodeValue();
            default:
                Node2 keyNode = (Node2) obj;
                return new WeakHashMap();
        }
    }
}

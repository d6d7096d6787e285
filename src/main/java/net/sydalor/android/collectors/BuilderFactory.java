/*
 * Supplies a fresh object on each call, as the supplier step of collectors and as a source of
 * scratch objects. Ids 0 to 10 create Guava builders or mutable collections, of the kinds that the
 * adder, merger and finisher classes in this package cast to. Later ids create fixed-size buffers,
 * state objects and maps. Each call returns a new instance, so callers never share one.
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
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.LinkedHashMultiset;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import net.sydalor.android.items.ItemState;
import net.sydalor.android.nodes.Node2;
import net.sydalor.android.nodes.NodeWrapper;
import net.sydalor.android.nodes.TextNode;
import net.sydalor.android.pool.ScratchBuffer;
import net.sydalor.android.pool.ScratchState;

// Creates a fresh instance; the id selects what is created.
public final class BuilderFactory implements Supplier {
    public final int id;

    public BuilderFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return ImmutableList.builder();
            case 1:
                return ImmutableRangeMap.builder();
            case 2:
                return ImmutableSet.builder();
            case 3:
                return ImmutableRangeSet.builder();
            case 4:
                return LinkedHashMultiset.create();
            case 5:
                return new ImmutableMap.Builder();
            case 6:
                return ImmutableListMultimap.builder();
            case 7:
                return ImmutableSetMultimap.builder();
            case 8:
                return new LinkedHashMap();
            case 9:
                return new ImmutableBiMap.Builder();
            case 10:
                return new ImmutableTable.Builder();
            // The sizes here are fixed: 8192-element byte and char arrays, and below a
            // StringBuilder with initial capacity 1024, a 2-char array, 512 String slots and a
            // 2048-char array.
            case 11:
                return new byte[8192];
            case 12:
                return new char[8192];
            case 13:
                return new ScratchState();
            case 14:
                return new ScratchBuffer();
            // The deque is reachable only through a SoftReference, so the garbage collector may
            // clear it under memory pressure, and get() on the reference can then return null.
            case 15:
                return new SoftReference(new ArrayDeque());
            case 16:
                return new StringBuilder(1024);
            case 17:
                return new char[2];
            case 18:
                return new String[512];
            case 19:
                return new char[2048];
            case 20:
                return new ItemState();
            // A WeakHashMap does not keep its keys alive: an entry can vanish once its key is not
            // reachable elsewhere.
            case 21:
                return new WeakHashMap();
            // The default covers every id outside 0 to 21, negative ids included. It wraps an
            // empty TextNode, with Node2.class as the second argument.
            default:
                return new NodeWrapper(new TextNode(""), Node2.class);
        }
    }
}

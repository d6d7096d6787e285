/*
 * Immutable chain of key-value binding maps, where each level points to a parent level. A level
 * must be frozen before another level can use it as a parent. The merge method flattens two chains
 * into one new frozen root and rejects any key bound more than once. Lookup of KEY and toString
 * walk the chain from the child level up through its parents.
 */
package net.sydalor.android.proto2;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import java.util.Objects;

import net.sydalor.android.collection.BindingMap;

public abstract class SpanExtras {

    /**
     * The one key that hasKeyInChain looks for.
     */
    public static final ContextKey KEY = new ContextKey();

    public final SpanExtras parent;
    public final BindingMap bindings;
    /**
     * Set only by freeze, which fails if it is called a second time.
     */
    public boolean frozen = false;

    public SpanExtras(SpanExtras parent, BindingMap bindings) {
        // Only a frozen level can be a parent, so the levels beneath a child cannot change
        // afterwards.
        if (parent != null) {
            Preconditions.checkArgument(parent.frozen);
        }
        this.parent = parent;
        this.bindings = bindings;
    }

    /**
     * RootSpanExtras.EMPTY acts as the identity: if a is EMPTY, b is returned as is; if b is
     * EMPTY, a is returned. Otherwise both chains are copied into one flat map.
     */
    public static SpanExtras merge(SpanExtras a, SpanExtras b) {
        a = Objects.requireNonNull(a);
        SpanExtras root = RootSpanExtras.EMPTY;
        if (a == root) {
            return b;
        }

        b = Objects.requireNonNull(b);

        if (b == root) {
            return a;
        }

        // An ImmutableSet collapses a and b into one element when they are equal, and in that case
        // that single element is returned unmerged.
        ImmutableSet<SpanExtras> deduplicated = ImmutableSet.of(a, b);
        if (deduplicated.isEmpty()) {
            return root;
        }

        if (deduplicated.size() == 1) {
            return (SpanExtras) deduplicated.iterator().next();
        }
        // The first pass counts the bindings in every level of both chains to size the map; for
        // example, a with 2 bindings and a parent with 1, plus b with 3, gives 6.
        int totalBindings = 0;
        for (SpanExtras spanExtra : deduplicated) {
            do {
                totalBindings += spanExtra.bindings.size;
                spanExtra = spanExtra.parent;
            } while (spanExtra != null);
        }
        if (totalBindings == 0) return RootSpanExtras.EMPTY;
        BindingMap mergedBindings = new BindingMap(totalBindings);
        for (SpanExtras spanExtra : deduplicated) {
            do {
                for (int i = 0; i < spanExtra.bindings.size; i++) {
                    // put returns any previous value, so a key bound twice anywhere in either
                    // chain, even at two levels of the same chain, makes checkArgument throw
                    // IllegalArgumentException.
                    Object existing = mergedBindings.put(
                            (ContextKey) spanExtra.bindings.keyAt(i),
                            spanExtra.bindings.valueAt(i)
                    );
                    Preconditions.checkArgument(
                            existing == null,
                            "Duplicate bindings: %s",
                            spanExtra.bindings.keyAt(i)
                    );
                }
                spanExtra = spanExtra.parent;
            } while (spanExtra != null);
        }
        // The result is a new parentless root that is frozen at once.
        return new RootSpanExtras(null, mergedBindings).freeze();
    }

    /**
     * Marks this level frozen, but returns the parent in its place when this level has no bindings
     * of its own, so empty levels are dropped from chains.
     */
    public final SpanExtras freeze() {
        if (frozen) throw new IllegalStateException("Already frozen");
        frozen = true;
        SpanExtras parent = this.parent;
        if (parent != null && this.bindings.isEmpty()) return parent;
        return this;
    }

    /**
     * Checks this level first and then asks the parent recursively, returning true as soon as any
     * level binds KEY.
     */
    public final boolean hasKeyInChain() {
        if (!this.bindings.containsKey(KEY)) {
            SpanExtras parent = this.parent;
            if (parent == null || !parent.hasKeyInChain()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Lists only the bound values, not the keys, starting at this level and then each parent in
     * turn.
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SpanExtras<");
        SpanExtras extras = this;
        do {
            for (int i = 0; i < extras.bindings.size; ++i) {
                stringBuilder.append("[");
                stringBuilder.append(extras.bindings.valueAt(i));
                stringBuilder.append("], ");
            }
        } while ((extras = extras.parent) != null);
        stringBuilder.append(">");
        return stringBuilder.toString();
    }
}

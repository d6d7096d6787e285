/*
 * Applies a list of Boolean predicates to one argument in order, acting as an any-match when
 * expected is true and as an all-match when expected is false.
 */
package net.sydalor.android.queryengine;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PredicateChain extends FunctionReferenceImpl implements Function1 {

    public final List items;
    public final boolean expected;

    public PredicateChain(List items, boolean expected) {
        super(1, Intrinsics.Kotlin.class, "run", "boolLoop$run(Ljava/util/List;ZLjava/lang/Object;)Z", 0);
        this.items = items;
        this.expected = expected;
    }

    // Stops at the first predicate that yields expected; if none does, yields its negation.
    @Override
    public final Object invoke(Object it) {
        for (Object predicate : items) {
            // Each item must be a Function1 that returns a non-null Boolean; an empty list gives
            // !expected, for example true when checking that all items match.
            if (((Boolean) ((Function1) predicate).invoke(it)).booleanValue() == expected)
                return expected;
        }
        return !expected;
    }
}

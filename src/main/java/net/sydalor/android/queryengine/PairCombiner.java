/*
 * Monoid over Pairs that combines component by component, using the first rule's descriptor for
 * the first components and the second rule's descriptor for the second.
 */
package net.sydalor.android.queryengine;

import kotlin.Pair;

public final class PairCombiner implements Monoid {
    public final int kind;
    public final Pair identity;
    public final Rule firstRule;
    public final Rule secondRule;

    public PairCombiner(Pair pair2, Rule rule, Rule rule2, int i) {
        this.kind = i;
        this.firstRule = rule;
        this.secondRule = rule2;
        this.identity = pair2;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        // Both kinds behave the same: the accumulated pair obj is the left operand and obj2 the
        // right, so order matters for non-commutative component monoids. Example: with adding
        // descriptors, (1, 2) combined with (3, 4) gives (4, 6).
        switch (this.kind) {
            case 0:
                Pair pair2 = (Pair) obj2;
                Pair pair22 = (Pair) obj;
                return new Pair(this.firstRule.getDescriptor().combine(pair22.getFirst(), pair2.getFirst()), this.secondRule.getDescriptor().combine(pair22.getSecond(), pair2.getSecond()));
            default:
                Pair otherPair = (Pair) obj2;
                Pair otherPair2 = (Pair) obj;
                return new Pair(this.firstRule.getDescriptor().combine(otherPair2.getFirst(), otherPair.getFirst()), this.secondRule.getDescriptor().combine(otherPair2.getSecond(), otherPair.getSecond()));
        }
    }

    @Override
    public final Object identity() {
        switch (this.kind) {
            case 0:
                return this.identity;
            default:
                return this.identity;
        }
    }
}

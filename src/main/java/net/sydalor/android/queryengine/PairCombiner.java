package net.sydalor.android.queryengine;

import net.sydalor.android.core.Pair2;

/**
 * Combines two pairs component-wise, using the first rule's monoid on the first halves and the
 * second rule's monoid on the second halves.
 */
public final class PairCombiner implements Monoid {
    public final int kind;
    public final Pair2 identity;
    public final Rule firstRule;
    public final Rule secondRule;

    public PairCombiner(Pair2 pair2, Rule rule, Rule rule2, int i) {
        this.kind = i;
        this.firstRule = rule;
        this.secondRule = rule2;
        this.identity = pair2;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        // Both branches do the same thing; the kind value does not change the result.
        switch (this.kind) {
            case 0:
                Pair2 pair2 = (Pair2) obj2;
                Pair2 pair22 = (Pair2) obj;
                // Left operand is obj and right is obj2, so order is kept for monoids that are not
                // commutative.
                return new Pair2(this.firstRule.getDescriptor().combine(pair22.first, pair2.first), this.secondRule.getDescriptor().combine(pair22.second, pair2.second));
            default:
                Pair2 otherPair = (Pair2) obj2;
                Pair2 otherPair2 = (Pair2) obj;
                return new Pair2(this.firstRule.getDescriptor().combine(otherPair2.first, otherPair.first), this.secondRule.getDescriptor().combine(otherPair2.second, otherPair.second));
        }
    }

    @Override
    public final Object identity() {
        // The stored identity pair is returned as is, for every kind.
        switch (this.kind) {
            case 0:
                return this.identity;
            default:
                return this.identity;
        }
    }
}

/*
 * Two-argument combiner over NumericValues, tied to one captured operation whose bound caps the
 * result. Kind 0 applies plus and kind 1 applies times. Kinds 2 and 3 keep the larger of the two
 * values. Whenever the captured operation's bound is non-null, minOf keeps the result at or below
 * it.
 */
package net.sydalor.android.crdt;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class OperationCombiner extends Lambda implements Function2 {
    // Selects which of the merged function bodies runs
    public final int kind;
    public final Operation $this_combiner;

    public OperationCombiner(Operation operation, int i) {
        super(2);
        this.kind = i;
        this.$this_combiner = operation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                NumericValue a = (NumericValue) obj;
                NumericValue b = (NumericValue) obj2;
                // The bound is read by casting the captured operation, so kinds 0 and 2 must be
                // built around an AddOp and kinds 1 and 3 around a MulOp, or the call throws
                // ClassCastException.
                NumericValue bound = ((AddOp) this.$this_combiner).bound;
                NumericValue plus = a.plus(b);
                if (bound != null) {
                    plus = ComparisonsKt.minOf(plus, bound);
                }
                return plus;
            case 1:
                NumericValue a2 = (NumericValue) obj;
                NumericValue b2 = (NumericValue) obj2;
                NumericValue bound2 = ((MulOp) this.$this_combiner).bound;
                NumericValue times = a2.times(b2);
                if (bound2 != null) {
                    times = ComparisonsKt.minOf(times, bound2);
                }
                return times;
            case 2:
                NumericValue a3 = (NumericValue) obj;
                NumericValue b3 = (NumericValue) obj2;
                NumericValue bound3 = ((AddOp) this.$this_combiner).bound;
                // For example, with values 3 and 8 and bound 5, maxOf gives 8 and minOf with the
                // bound gives 5; with no bound the result stays 8.
                Comparable larger = ComparisonsKt.maxOf(a3, b3);
                return (NumericValue) (bound3 != null ? ComparisonsKt.minOf(bound3, larger) : larger);
            default:
                NumericValue a4 = (NumericValue) obj;
                NumericValue b4 = (NumericValue) obj2;
                NumericValue bound4 = ((MulOp) this.$this_combiner).bound;
                Comparable larger2 = ComparisonsKt.maxOf(a4, b4);
                return (NumericValue) (bound4 != null ? ComparisonsKt.minOf(bound4, larger2) : larger2);
        }
    }
}

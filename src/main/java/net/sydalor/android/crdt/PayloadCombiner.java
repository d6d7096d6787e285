/*
 * Adapts a two-argument function to produce Results. Kind 0 wraps whatever the function returns in
 * a ValueResult. Any other kind calls it on two StateNodes, expects a Result back, and turns a
 * null answer into EmptyResult, so those kinds never return null.
 */
package net.sydalor.android.crdt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PayloadCombiner extends Lambda implements Function2 {
    // Selects which of the merged function bodies runs
    public final int kind;
    public final Lambda $this_payloadCombiner;

    public PayloadCombiner(int i, Function2 function2) {
        super(2);
        switch (i) {
            case 1:
            default:
                this.kind = i;
                // The function is stored as a Lambda, so passing a Function2 that is not a Lambda
                // subclass throws ClassCastException here.
                this.$this_payloadCombiner = (Lambda) function2;
                return;
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.kind;
        Lambda combiner = this.$this_payloadCombiner;
        switch (i) {
            case 0:
                return new ValueResult(((Function2) combiner).invoke(first, second));
            default:
                StateNode l = (StateNode) first;
                StateNode r = (StateNode) second;
                Result result = (Result) ((Function2) combiner).invoke(l, r);
                if (result == null) {
                    result = EmptyResult.INSTANCE;
                }
                return result;
        }
    }
}

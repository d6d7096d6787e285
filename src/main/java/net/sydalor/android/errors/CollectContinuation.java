/*
 * Suspension frame for Collector.collect: resuming it stores the result, sets the sign bit of
 * label and calls collect again with this same frame.
 */
package net.sydalor.android.errors;

import net.sydalor.android.bridge.Collector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Collector source;
    public Object result;
    public final Collector collector;
    public int label;

    public CollectContinuation(Collector collector, ContinuationImpl completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label holds the resume point, and the sign bit is set on each resume before collect is
        // re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.collector.collect(this);
    }
}

/*
 * Keeps the suspension state for SectionLoader.load. When resumed, it records the result and calls
 * load again with itself, so loading continues from label.
 */
package net.sydalor.android.sections;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SectionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SectionLoader owner;

    public SectionContinuation(SectionLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended load
        this.label |= Integer.MIN_VALUE;
        return SectionLoader.load(this.owner, null, null, false, this);
    }
}

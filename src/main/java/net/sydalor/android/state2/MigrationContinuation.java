/*
 * Continuation that saves the resumed result and label for FlowProcessor.emit, so emit can carry
 * on after a suspension.
 */
package net.sydalor.android.state2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.flow.FlowProcessor;

public final class MigrationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowProcessor this$0;

    public MigrationContinuation(FlowProcessor flowProcessor, Continuation resultContinuation) {
        super(resultContinuation);
        this.this$0 = flowProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        // emit is called again with this object rather than a new continuation, so the saved label
        // and result are available to it.
        return this.this$0.emit(null, this);
    }
}

/*
 * Resumption frame for CollectorWrapper.collect: invokeSuspend saves the resumed value in result,
 * sets label's high bit and calls collect again with this frame, passing null as the value
 * argument.
 */
package net.sydalor.android.consumers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.tracking.CollectorWrapper;

public final class ConsumeContinuationA extends ContinuationImpl {
    public /* synthetic */ Object result;
    public int label;
    public final /* synthetic */ CollectorWrapper this$0;

    public ConsumeContinuationA(CollectorWrapper collectorWrapper, Continuation nativeResponse) {
        super(nativeResponse);
        this.this$0 = collectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // In Kotlin's coroutine convention this sign bit marks the call as a resumption with an
        // existing frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}

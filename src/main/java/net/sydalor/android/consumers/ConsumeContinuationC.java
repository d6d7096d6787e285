/*
 * Resumption frame for CollectorWrapper.collect, built like ConsumeContinuationA: invokeSuspend
 * saves the resumed value, sets label's high bit and re-enters collect with this frame.
 */
package net.sydalor.android.consumers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.tracking.CollectorWrapper;

public final class ConsumeContinuationC extends ContinuationImpl {
    public /* synthetic */ Object result;
    public int label;
    public final /* synthetic */ CollectorWrapper this$0;

    public ConsumeContinuationC(CollectorWrapper collectorWrapper, Continuation nativeResponse) {
        super(nativeResponse);
        this.this$0 = collectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // In Kotlin's coroutine convention the sign bit marks the call as a resumption with an
        // existing frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}

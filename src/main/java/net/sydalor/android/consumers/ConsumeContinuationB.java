/*
 * Resumption frame for SuspendDispatcher.dispatch: invokeSuspend saves the resumed value in
 * result, sets label's high bit and calls dispatch again with this frame and a null first
 * argument.
 */
package net.sydalor.android.consumers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.coroutines.SuspendDispatcher;

public final class ConsumeContinuationB extends ContinuationImpl {
    public /* synthetic */ Object result;
    public int label;
    public final /* synthetic */ SuspendDispatcher this$0;

    public ConsumeContinuationB(SuspendDispatcher suspendDispatcher, Continuation nativeResponse) {
        super(nativeResponse);
        this.this$0 = suspendDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // In Kotlin's coroutine convention the sign bit marks a resumption that reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.dispatch(null, this);
    }
}

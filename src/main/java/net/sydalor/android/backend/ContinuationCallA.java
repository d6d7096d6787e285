/*
 * Resumption frame for a suspending BackendClient.send call: invokeSuspend stores the resumed
 * value, flags label and calls send again with null arguments and this frame.
 */
package net.sydalor.android.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationCallA extends ContinuationImpl {
    public /* synthetic */ Object result;
    public int label;
    public final /* synthetic */ BackendClient this$0;

    public ContinuationCallA(BackendClient cVar, Continuation<? super ContinuationCallA> nativeResponse) {
        super(nativeResponse);
        this.this$0 = cVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets label's sign bit, which in Kotlin's coroutine
        // convention marks the call as a resumption with an existing frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.send(null, null, null, null, this);
    }
}

/*
 * Resumption frame for BackendClient.sendChecked: invokeSuspend records the resumed value, marks
 * label and calls sendChecked again, passing this frame as its continuation.
 */
package net.sydalor.android.backend;

import com.onesignal.common.exceptions.BackendException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationCallB extends ContinuationImpl {
    public /* synthetic */ Object result;
    public int label;
    public final /* synthetic */ BackendClient this$0;

    public ContinuationCallB(BackendClient cVar, Continuation<? super ContinuationCallB> nativeResponse) {
        super(nativeResponse);
        this.this$0 = cVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws BackendException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendChecked(null, null, null, null, this);
    }
}

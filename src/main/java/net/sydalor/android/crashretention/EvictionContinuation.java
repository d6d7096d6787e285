/*
 * Holds the suspended state of CrashRecordStore.evict. invokeSuspend stores the resumed result,
 * sets the top bit of label and calls evict again with itself. L$0 keeps the store between
 * suspensions.
 */
package net.sydalor.android.crashretention;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EvictionContinuation extends ContinuationImpl {
    public CrashRecordStore L$0;
    /* synthetic */ public Object result;
    public int label;
    public final CrashRecordStore this$0;

    public EvictionContinuation(CrashRecordStore store, Continuation<? super EvictionContinuation> completion) {
        super(completion);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.evict(this);
    }
}

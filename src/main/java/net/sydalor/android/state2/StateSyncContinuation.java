/*
 * Continuation for the static StateSyncer.stateSyncer method. Besides the result and label, it
 * keeps a StateSyncer and a PersistedState in fields so they are still at hand after a suspension.
 */
package net.sydalor.android.state2;

import com.welredor.android.state.PersistedState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateSyncContinuation extends ContinuationImpl {
    public StateSyncer savedSyncer;
    public PersistedState savedState;
    public Object result;
    public int label;
    public final StateSyncer this$0;

    public StateSyncContinuation(StateSyncer stateSyncer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = stateSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All five leading arguments are null; only this continuation is passed for the method to
        // resume with.
        return StateSyncer.stateSyncer(this.this$0, null, null, null, null, null, this);
    }
}

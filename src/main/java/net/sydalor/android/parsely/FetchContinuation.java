/*
 * Holds the suspended state of SdkTaskHandler.getQueueSuspend, keeping the handler, mutex, last
 * result and checkpoint between suspensions. invokeSuspend re-enters that method with this frame.
 */
package net.sydalor.android.parsely;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.lambdas2.SdkTaskHandler;
import kotlinx.coroutines.sync.Mutex;

public final class FetchContinuation extends ContinuationImpl {
    public SdkTaskHandler collectionInstance;
    public Mutex mutex;
    public Object result;
    public int currentCheckpoint;

    public final SdkTaskHandler owner;

    public FetchContinuation(SdkTaskHandler owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags the checkpoint as resumed, so the callee continues in this frame.
        this.currentCheckpoint |= Integer.MIN_VALUE;
        return this.owner.getQueueSuspend(this);
    }
}

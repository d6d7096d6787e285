/*
 * Lets ViewSession.takeSnapshot continue after a suspension, storing the step label and resumed
 * value plus the session, two ints, a long timeout and four untyped slots it needs once resumed.
 */
package net.sydalor.android.visibility;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SnapshotContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final ViewSession source;
    public ViewSession owner;
    public int stage;
    public int index;
    public long timeout;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public SnapshotContinuation(ViewSession session, Continuation<? super SnapshotContinuation> resultCallback) {
        super(resultCallback);
        source = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the lower bits of label are kept.
        label |= Integer.MIN_VALUE;
        // Re-enters takeSnapshot with this object and returns its value or COROUTINE_SUSPENDED.
        return source.takeSnapshot(null, 0, null, null, 0L, this);
    }
}

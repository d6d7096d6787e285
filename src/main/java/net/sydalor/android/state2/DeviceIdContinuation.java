/*
 * Continuation holding the resumed result and state label for SuspendDispatcher.dispatch, so the
 * call can continue after it suspends.
 */
package net.sydalor.android.state2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.coroutines.SuspendDispatcher;

public final class DeviceIdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendDispatcher this$0;

    public DeviceIdContinuation(SuspendDispatcher deviceIdProvider, Continuation resultContinuation) {
        super(resultContinuation);
        this.this$0 = deviceIdProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells dispatch that this is a resume of an existing call, so
        // dispatch reuses this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.dispatch(null, this);
    }
}

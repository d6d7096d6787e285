/*
 * Continuation state for a suspending AppUtils.execute call. When resumed, invokeSuspend records
 * the delivered result and marks label, then calls AppUtils.execute again with null for every
 * other argument and this object as the continuation.
 */
package net.sydalor.android.callbacks7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.ic0.AppUtils;

public final class SuspendState extends ContinuationImpl {
    public Object store;
    public String key;
    public String token;
    public Object state;
    public Object result;
    public int label;

    public SuspendState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so the resumed call knows it is continuing
        label |= Integer.MIN_VALUE;
        return AppUtils.execute(null, null, null, null, null, null, this);
    }
}

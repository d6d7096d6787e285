/*
 * Suspension state for InAppMessagesManager.processPending, holding an iterator over pending items
 * and the manager between suspensions.
 */
package net.sydalor.android.inappmessages;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;

@SuppressWarnings("unchecked")
public final class ProcessPendingContinuation extends ContinuationImpl {
    public Iterator items;
    public InAppMessagesManager session;
    public int label;
    public Object result;
    public final InAppMessagesManager engine;

    public ProcessPendingContinuation(InAppMessagesManager engine, Continuation<? super ProcessPendingContinuation> completion) {
        super(completion);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the resumed value and flags label with its sign bit, then re-enters
        // processPending, whose only argument is this continuation.
        this.result = result;
        label |= 0x80000000;
        return engine.processPending(this);
    }
}

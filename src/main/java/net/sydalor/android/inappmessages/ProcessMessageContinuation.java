/*
 * Suspension state for InAppMessagesManager.processMessage, keeping the message and the manager
 * across each suspension.
 */
package net.sydalor.android.inappmessages;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuppressWarnings("unchecked")
public final class ProcessMessageContinuation extends ContinuationImpl {
    public PreviewSession message;
    public InAppMessagesManager session;
    public int label;
    public Object result;
    public final InAppMessagesManager engine;

    public ProcessMessageContinuation(InAppMessagesManager engine, Continuation<? super ProcessMessageContinuation> completion) {
        super(completion);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value and sets the sign bit of label, then calls processMessage again
        // on the same manager with this continuation.
        this.result = result;
        label |= 0x80000000;
        return engine.processMessage(null, this);
    }
}

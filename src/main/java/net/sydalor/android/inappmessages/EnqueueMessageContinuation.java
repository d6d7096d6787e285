/*
 * Keeps the state of InAppMessagesManager.enqueueMessage while it is suspended, including a flow
 * object, the message and the manager. It resumes that method with itself as the continuation.
 */
package net.sydalor.android.inappmessages;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuppressWarnings("unchecked")
public final class EnqueueMessageContinuation extends ContinuationImpl {
    public net.sydalor.android.ku0.c flow;
    public PreviewSession message;
    public InAppMessagesManager session;
    public int label;
    public Object result;
    public final InAppMessagesManager engine;

    public EnqueueMessageContinuation(InAppMessagesManager engine, Continuation<? super EnqueueMessageContinuation> completion) {
        super(completion);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the value the awaited step produced and flags label with its top bit, then calls
        // enqueueMessage again with this continuation.
        this.result = result;
        label |= 0x80000000;
        return engine.enqueueMessage(null, this);
    }
}

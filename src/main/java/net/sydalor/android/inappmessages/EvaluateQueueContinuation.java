/*
 * Suspension state for InAppMessagesManager.evaluateQueue. Its state field is a Ref.ObjectRef, a
 * mutable box that lets a value be shared and reassigned across suspension points.
 */
package net.sydalor.android.inappmessages;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuppressWarnings("unchecked")
public final class EvaluateQueueContinuation extends ContinuationImpl {
    public net.sydalor.android.ku0.c flow;
    public kotlin.jvm.internal.Ref.ObjectRef state;
    public InAppMessagesManager session;
    public int label;
    public Object result;
    public final InAppMessagesManager engine;

    public EvaluateQueueContinuation(InAppMessagesManager engine, Continuation<? super EvaluateQueueContinuation> completion) {
        super(completion);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Records the resumed value and sets the sign bit of label, then re-enters evaluateQueue,
        // which takes only this continuation.
        this.result = result;
        label |= 0x80000000;
        return engine.evaluateQueue(this);
    }
}

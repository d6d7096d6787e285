/*
 * Carries InAppMessagesManager.completeMessage across its suspensions. The fields keep the values
 * needed after resuming, and invokeSuspend feeds the resumed value back into that method.
 */
package net.sydalor.android.inappmessages;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuppressWarnings("unchecked")
public final class CompleteMessageContinuation extends ContinuationImpl {
    public InAppMessagesManager session;
    public PreviewSession message;
    public int label;
    public Object result;
    public final InAppMessagesManager engine;

    public CompleteMessageContinuation(InAppMessagesManager engine, Continuation<? super CompleteMessageContinuation> completion) {
        super(completion);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value and sets the sign bit of label, then re-enters completeMessage
        // with this object as its continuation.
        this.result = result;
        label |= 0x80000000;
        return engine.completeMessage(null, false, this);
    }
}

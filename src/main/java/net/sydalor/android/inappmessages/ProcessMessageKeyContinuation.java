/*
 * Suspension state for the static processMessageKey on InAppMessagesManager. It keeps a key, the
 * message and the manager so they are still at hand once the method resumes.
 */
package net.sydalor.android.inappmessages;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuppressWarnings("unchecked")
public final class ProcessMessageKeyContinuation extends ContinuationImpl {
    public String key;
    public PreviewSession message;
    public InAppMessagesManager session;
    public int label;
    public Object result;
    public final InAppMessagesManager engine;

    public ProcessMessageKeyContinuation(InAppMessagesManager engine, Continuation<? super ProcessMessageKeyContinuation> completion) {
        super(completion);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Records the result and sets the top bit of label, then passes the manager, two nulls and
        // itself back to processMessageKey.
        this.result = result;
        label |= 0x80000000;
        return InAppMessagesManager.processMessageKey(engine, null, null, this);
    }
}

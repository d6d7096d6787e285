/*
 * Holds a key string and the manager while InAppMessagesManager.processKey is suspended, and
 * routes each resumption back into that static method.
 */
package net.sydalor.android.inappmessages;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuppressWarnings("unchecked")
public final class ProcessKeyContinuation extends ContinuationImpl {
    public String key;
    public InAppMessagesManager session;
    public int label;
    public Object result;
    public final InAppMessagesManager engine;

    public ProcessKeyContinuation(InAppMessagesManager engine, Continuation<? super ProcessKeyContinuation> completion) {
        super(completion);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the resumed value in result and sets bit 31 of label, then re-enters processKey
        // with the manager and this object.
        this.result = result;
        label |= 0x80000000;
        return InAppMessagesManager.processKey(engine, null, null, this);
    }
}
